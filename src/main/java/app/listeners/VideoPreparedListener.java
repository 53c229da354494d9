/*
 * Prepared callback that starts playback the moment the MediaPlayer finishes preparing, so the
 * preview begins without a separate play action.
 */
package app.listeners;

import android.media.MediaPlayer;

import world.media.wave.beat.videomaker.activities.PreviewVideoActivity;

public class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final PreviewVideoActivity activity;

    public VideoPreparedListener(PreviewVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        mediaPlayer.start();
    }
}
