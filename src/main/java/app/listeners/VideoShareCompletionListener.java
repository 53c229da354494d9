/*
 * When playback reaches the end, restarts the share screen's video, shows the pause icon, and
 * stores the duration with pendingFlag set, the same state VideoSharePreparedListener sets.
 */
package app.listeners;

import android.media.MediaPlayer;

import world.media.wave.beat.videomaker.R;
import world.media.wave.beat.videomaker.activities.VideoShareActivity;

public class VideoShareCompletionListener implements MediaPlayer.OnCompletionListener {
    public final VideoShareActivity activity;
    public VideoShareCompletionListener(VideoShareActivity activity) {
        this.activity=activity;

    }
    @Override // android.media.MediaPlayer.OnCompletionListener
    public void onCompletion(MediaPlayer mediaPlayer)
    {

        activity.playButton.setImageResource(R.drawable.btn_pause);

        activity.videoView.start();
        activity.pendingValue = mediaPlayer.getDuration();

        activity.pendingFlag = true;
    }
}
