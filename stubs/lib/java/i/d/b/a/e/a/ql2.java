// Stand-in for the ad SDK's wrapper of an AdListener (scrambled name): a is the listener.
package i.d.b.a.e.a;

import i.d.b.a.a.c;

public class ql2 {
    public final c a;

    public ql2(c listener) { a = listener; }
}
