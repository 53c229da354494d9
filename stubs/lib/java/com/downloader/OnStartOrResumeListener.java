// Stand-in for the download library's OnStartOrResumeListener.
package com.downloader;

public interface OnStartOrResumeListener {
    void onStartOrResume();
}
