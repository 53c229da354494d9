// Stand-in for the download library's OnDownloadListener.
package com.downloader;

public interface OnDownloadListener {
    void onDownloadComplete();
    void onError(Error error);
}
