/*
 * Calls the activity's sendErrorToServer on a new thread, passing null for both the message and
 * the exception.
 */
package app.listeners;

import world.media.wave.beat.videomaker.activities.TrimSongActivity;

public class TrimSongRetryThread extends Thread {
    public final TrimSongActivity activity;

    public TrimSongRetryThread(TrimSongActivity activity) {
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.activity.sendErrorToServer(null, null);
    }
}
