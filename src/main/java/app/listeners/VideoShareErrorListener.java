/*
 * On a player error, clears pendingFlag and shows a short toast; returning true tells MediaPlayer
 * the error was handled, so the completion listener is not called.
 */
package app.listeners;

import android.media.MediaPlayer;
import android.widget.Toast;

import world.media.wave.beat.videomaker.activities.VideoShareActivity;

public class VideoShareErrorListener implements MediaPlayer.OnErrorListener {
    public final VideoShareActivity activity;
    public VideoShareErrorListener(VideoShareActivity activity) {
        this.activity=activity;
    }

    @Override // android.media.MediaPlayer.OnErrorListener
    public boolean onError(MediaPlayer mediaPlayer, int i, int i2) {
        this.activity.pendingFlag = false;
        Toast.makeText(this.activity.getApplicationContext(), "Video Player Supporting issue.", Toast.LENGTH_SHORT).show();
        return true;
    }
}
