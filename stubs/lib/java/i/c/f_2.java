// Stand-in for the download library's OnStartOrResumeListener.
package i.c;

public interface f_2 {
    void a();
}
