// Stand-in for the download library's DownloadRequestBuilder (url, dirPath, fileName).
package i.c.o;

public class e {
    final String url, dirPath, fileName;

    public e(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }
}
