// Stand-in for the download library's executor supplier: downloads and background work off the main thread, events on it.
package com.downloader.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class DefaultExecutorSupplier {
    private final ExecutorService backgroundExecutor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "download");
        t.setDaemon(true);
        return t;
    });
    private final Executor mainThreadExecutor = r -> new Handler(Looper.getMainLooper()).post(r);

    public ExecutorService forDownloadTasks() { return backgroundExecutor; }
    public Executor forBackgroundTasks() { return backgroundExecutor; }
    public Executor forMainThreadTasks() { return mainThreadExecutor; }
}
