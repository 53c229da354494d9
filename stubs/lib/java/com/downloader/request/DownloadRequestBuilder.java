// Stand-in for the download library's DownloadRequestBuilder (url, dirPath, fileName).
package com.downloader.request;

public class DownloadRequestBuilder {
    final String url, dirPath, fileName;

    public DownloadRequestBuilder(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }
}
