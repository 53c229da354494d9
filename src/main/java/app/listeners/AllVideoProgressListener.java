/*
 * Turns download progress into a whole percentage and shows it on the all-videos activity's
 * download progress bar.
 */
package app.listeners;

import android.annotation.SuppressLint;

import com.downloader.OnProgressListener;
import com.downloader.Progress;

import world.media.wave.beat.videomaker.activities.AllVideoActivity;

public class AllVideoProgressListener implements OnProgressListener {

    public final AllVideoActivity activity;

    public AllVideoProgressListener(AllVideoActivity activity) {
        this.activity=activity;

    }

    @SuppressLint("NewApi")
    @Override
    public void onProgress(Progress progress) {
        // Multiplies before dividing, in long: 50 of 200 gives 50. A zero total throws
        // ArithmeticException.
        int dlPercentage = (int) ((progress.currentBytes * 100L) / progress.totalBytes);
        // The bar gets 0 to 100 while currentBytes stays within totalBytes; the value is
        // truncated, so 199 of 200 bytes shows 99.
        this.activity.downloadProgressBar.setProgress(dlPercentage);
    }
}
