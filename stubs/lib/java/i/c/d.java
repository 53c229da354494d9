// Stand-in for the download library's OnPauseListener.
package i.c;

public interface d {
    void onPause();
}
