// Stand-in for the download library's OnCancelListener.
package i.c;

public interface b {
    void a();
}
