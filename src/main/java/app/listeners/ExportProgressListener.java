package app.listeners;

import android.annotation.SuppressLint;

import com.downloader.OnProgressListener;
import com.downloader.Progress;

import world.media.wave.beat.videomaker.activities.AllVideoActivity;

public class ExportProgressListener implements OnProgressListener {
    public final AllVideoActivity activity;

    public ExportProgressListener(AllVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressLint({"NewApi"})
    public void onProgress(Progress progress) {
        // Scales the bytes so far by 100 before dividing by the total, so 3 of 4 gives 75.
        this.activity.downloadProgressBar.setProgress((int) ((progress.currentBytes * 100L) / progress.totalBytes));
    }
}
