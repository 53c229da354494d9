// Stand-in for the ad SDK's AdRequest (scrambled name): d holds the test device ids; e.a is its builder.
package i.d.b.a.a;

import java.util.HashSet;
import java.util.Set;

public class e {
    public final Set<String> d = new HashSet<>();

    public static class a {
        public final e a = new e();
        public e a() { return a; }
    }
}
