// Stand-in for the download library's request queue: a maps the running requests by id.
package i.c.n;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class b {
    private static final b INSTANCE = new b();
    public final Map<Integer, i.c.o.a> a = new ConcurrentHashMap<>();

    public static b a() { return INSTANCE; }
}
