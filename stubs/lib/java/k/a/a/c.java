// Stand-in for the ffmpeg runner's response handler: E() start, a(line) progress, c(out) success, b(out) failure, a() finish.
package k.a.a;

public abstract class c {
    public void E() {}
    public void a(String line) {}
    public void b(String output) {}
    public void c(String output) {}
    public void a() {}
}
