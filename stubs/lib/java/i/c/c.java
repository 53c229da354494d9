// Stand-in for the download library's OnDownloadListener: a() when complete, a(error) on failure.
package i.c;

public interface c {
    void a();
    void a(a error);
}
