// Stand-in for the ad SDK's OnInitializationCompleteListener (scrambled name).
package i.d.b.a.a.w;

public interface c {
    void a(b status);
}
