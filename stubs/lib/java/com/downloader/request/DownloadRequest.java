// Stand-in for the download library's DownloadRequest: downloads into the temp path, renamed to dirPath/fileName when complete.
package com.downloader.request;

import com.downloader.Error;
import com.downloader.OnCancelListener;
import com.downloader.OnDownloadListener;
import com.downloader.OnPauseListener;
import com.downloader.OnProgressListener;
import com.downloader.OnStartOrResumeListener;
import com.downloader.Progress;
import com.downloader.Status;
import com.downloader.core.Core;
import com.downloader.internal.ComponentHolder;
import com.downloader.internal.DownloadRequestQueue;
import com.downloader.utils.Utils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Fetches url on the download executor into dirPath/fileName plus ".temp", posts start, progress,
 * completion and error to the main thread, and renames the temp file when it is complete. Unlike
 * PRDownloader, there is no pause or resume: each run rewrites the temp file from its first byte,
 * the pause listener is never called, and start returns nothing instead of the download id.
 */
public class DownloadRequest {
    private static final AtomicInteger IDS = new AtomicInteger();
    public final String url, dirPath, fileName;
    public final int downloadId = IDS.incrementAndGet();
    public OnStartOrResumeListener onStartOrResumeListener;
    public OnPauseListener onPauseListener;
    public OnCancelListener onCancelListener;
    public OnProgressListener onProgressListener;
    public volatile Status status;
    public Future<?> future;

    public DownloadRequest(DownloadRequestBuilder builder) {
        url = builder.url;
        dirPath = builder.dirPath;
        fileName = builder.fileName;
    }

    public void start(OnDownloadListener listener) {
        DownloadRequestQueue.getInstance().currentRequestMap.put(downloadId, this);
        future = Core.getInstance().getExecutorSupplier().forDownloadTasks().submit(() -> run(listener));
    }

    private void run(OnDownloadListener listener) {
        Executor main = Core.getInstance().getExecutorSupplier().forMainThreadTasks();
        File temp = new File(Utils.getTempPath(dirPath, fileName));
        try {
            main.execute(() -> { if (onStartOrResumeListener != null) onStartOrResumeListener.onStartOrResume(); });
            HttpURLConnection connection = ComponentHolder.getInstance().httpClient.connect(url);
            if (connection.getResponseCode() >= 400) throw new IOException("HTTP " + connection.getResponseCode());
            long total = connection.getContentLengthLong(), done = 0;
            temp.getParentFile().mkdirs();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buffer = new byte[8192];
                for (int len; status != Status.CANCELLED && (len = in.read(buffer)) != -1; ) {
                    out.write(buffer, 0, len);
                    Progress progress = new Progress(done += len, total);
                    main.execute(() -> { if (onProgressListener != null) onProgressListener.onProgress(progress); });
                }
            }
            if (status == Status.CANCELLED) throw new IOException("cancelled");
            if (!temp.renameTo(new File(dirPath, fileName))) throw new IOException("rename failed");
            DownloadRequestQueue.getInstance().currentRequestMap.remove(downloadId);
            main.execute(listener::onDownloadComplete);
        } catch (Exception ex) {
            DownloadRequestQueue.getInstance().currentRequestMap.remove(downloadId);
            temp.delete();
            if (status != Status.CANCELLED) main.execute(() -> listener.onError(new Error()));
        }
    }
}
