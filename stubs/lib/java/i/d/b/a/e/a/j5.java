// Stand-in for the ad SDK's wrapper of a native-ad loaded listener (scrambled name).
package i.d.b.a.e.a;

import i.d.b.a.a.t.j_2;

public class j5 {
    public j5(j_2.a listener) {}
}
