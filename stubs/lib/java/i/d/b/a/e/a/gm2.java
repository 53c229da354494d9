// Stand-in for the ad SDK's client factory (scrambled name), handed to pm2.
package i.d.b.a.e.a;

public class gm2 {}
