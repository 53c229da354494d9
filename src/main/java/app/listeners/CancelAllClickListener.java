/*
 * Click handler that dismisses the activity's download dialog and then walks the shared
 * DownloadRequestQueue's currentRequestMap. For each non-null request it marks the status
 * cancelled and interrupts any running future. It posts a cancel event on the main-thread executor
 * and deletes the temp file and database entry on a background executor. Last, it drops the
 * request from the map.
 */
package app.listeners;

import android.view.View;

import com.downloader.Status;
import com.downloader.core.Core;
import com.downloader.internal.DownloadRequestQueue;
import com.downloader.request.DeliverCancelEvent;
import com.downloader.request.DownloadRequest;
import com.downloader.utils.DeleteTempFileAndDatabaseEntry;
import com.downloader.utils.Utils;

import java.util.Map;

import world.media.wave.beat.videomaker.activities.AllVideoActivity;

public class CancelAllClickListener implements View.OnClickListener {
    public final AllVideoActivity activity;

    public CancelAllClickListener(AllVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.downloadDialog.dismiss();
        // Cancel every queued download and clean up its partial file
        DownloadRequestQueue instance = DownloadRequestQueue.getInstance();
        for (Map.Entry<Integer, DownloadRequest> entry : instance.currentRequestMap.entrySet()) {
            DownloadRequest request = entry.getValue();
            if (request != null) {
                request.status = Status.CANCELLED;
                if (request.future != null) {
                    // Passing true lets a download thread that is already running be interrupted,
                    // not just kept from starting.
                    request.future.cancel(true);
                }
                Core.getInstance().getExecutorSupplier().forMainThreadTasks().execute(new DeliverCancelEvent(request));
                // The temp path is rebuilt from the request's own directory and file name, so the
                // background task removes the partial file this request wrote.
                String path = Utils.getTempPath(request.dirPath, request.fileName);
                Core.getInstance().getExecutorSupplier().forBackgroundTasks().execute(new DeleteTempFileAndDatabaseEntry(request.downloadId, path));
                // Removes by request.downloadId rather than the entry key, so the id must equal the key
                // it was stored under.
                instance.currentRequestMap.remove(Integer.valueOf(request.downloadId));
            }
        }
    }
}
