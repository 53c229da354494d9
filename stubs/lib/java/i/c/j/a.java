// Stand-in for the download library's Core: a holds the executors.
package i.c.j;

public class a {
    private static final a INSTANCE = new a();
    public final b a = new b();

    public static a a() { return INSTANCE; }
}
