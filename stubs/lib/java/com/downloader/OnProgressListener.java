// Stand-in for the download library's OnProgressListener.
package com.downloader;

public interface OnProgressListener {
    void onProgress(Progress progress);
}
