// Stand-in for the ad SDK's Preconditions (scrambled name): a(object, message) checks for null.
package i.d.b.a.a.x.b;

public class o0 {
    public static void a(Object o, String message) {
        if (o == null) throw new NullPointerException(message);
    }
}
