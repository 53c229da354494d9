// Stand-in for the download library's request queue: the running requests by id.
package com.downloader.internal;

import com.downloader.request.DownloadRequest;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DownloadRequestQueue {
    private static final DownloadRequestQueue INSTANCE = new DownloadRequestQueue();
    public final Map<Integer, DownloadRequest> currentRequestMap = new ConcurrentHashMap<>();

    public static void initialize() { getInstance(); }

    public static DownloadRequestQueue getInstance() { return INSTANCE; }
}
