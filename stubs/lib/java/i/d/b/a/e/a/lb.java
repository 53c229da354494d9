// Stand-in for the ad SDK's mediation adapter creator (scrambled name), handed to pm2.
package i.d.b.a.e.a;

public class lb {}
