// Stand-in for the download library's Progress: b bytes so far, c total bytes.
package i.c;

public class h_2 {
    public final long b, c;

    public h_2(long b, long c) {
        this.b = b;
        this.c = c;
    }
}
