// Stand-in for the download library's cancel delivery (an unnamed task there): tells the request's cancel listener.
package com.downloader.request;

public class DeliverCancelEvent implements Runnable {
    private final DownloadRequest request;

    public DeliverCancelEvent(DownloadRequest request) { this.request = request; }

    @Override
    public void run() { if (request.onCancelListener != null) request.onCancelListener.onCancel(); }
}
