// Stand-in for the download library's temp path (scrambled names, nested i_2).
package g.b.k;

import java.io.File;

public class k_2 {
    public static class i_2 {
        public static String b(String dirPath, String fileName) {
            return dirPath + File.separator + fileName + ".temp";
        }
    }
}
