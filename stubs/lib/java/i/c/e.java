// Stand-in for the download library's OnProgressListener.
package i.c;

public interface e {
    void a(h_2 progress);
}
