// Stand-in for the download library's settings holder f: read timeout a, connect timeout b, user agent c, client d, db e.
package i.c.n;

public class a {
    public static final a f = new a();
    public int a, b;
    public String c;
    public i.c.m.a d;
    public i.c.k.c e;
}
