// Stand-in for the download library's OnPauseListener.
package com.downloader;

public interface OnPauseListener {
    void onPause();
}
