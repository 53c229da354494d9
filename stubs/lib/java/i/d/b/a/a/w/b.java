// Stand-in for the ad SDK's InitializationStatus (scrambled name).
package i.d.b.a.a.w;

public interface b {}
