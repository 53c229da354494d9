/*
 * Starts the share screen's video once the player is ready, switching the button to its pause icon
 * and saving the duration with pendingFlag set.
 */
package app.listeners;

import android.media.MediaPlayer;
import android.widget.VideoView;

import world.media.wave.beat.videomaker.R;
import world.media.wave.beat.videomaker.activities.VideoShareActivity;

public class VideoSharePreparedListener implements MediaPlayer.OnPreparedListener {
    public final VideoShareActivity activity;
    public VideoSharePreparedListener(VideoShareActivity activity) {
        this.activity=activity;
    }
    @Override // android.media.MediaPlayer.OnPreparedListener
    public void onPrepared(MediaPlayer mediaPlayer)
    {
        VideoView videoView = activity.videoView;
        // Seeks to the view's current position before starting, so a prepare that follows earlier
        // playback continues from that point instead of from zero.
        videoView.seekTo(videoView.getCurrentPosition());
        activity.playButton.setImageResource(R.drawable.btn_pause);

        activity.videoView.start();
        activity.pendingValue = mediaPlayer.getDuration();
        activity.pendingFlag = true;
    }
}
