/*
 * Completion callback that starts the finished MediaPlayer again from inside its own completion
 * event, so the preview clip replays and loops.
 */
package app.listeners;

import android.media.MediaPlayer;

import world.media.wave.beat.videomaker.activities.PreviewVideoActivity;

public class VideoLoopListener implements MediaPlayer.OnCompletionListener {
    public final PreviewVideoActivity activity;

    public VideoLoopListener(PreviewVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        mediaPlayer.start();
    }
}
