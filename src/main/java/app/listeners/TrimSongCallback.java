/*
 * Receives the ads SDK initialization result for the song-trimming screen; the status is accepted
 * and nothing else is done with it.
 */
package app.listeners;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import world.media.wave.beat.videomaker.activities.TrimSongActivity;

public class TrimSongCallback implements OnInitializationCompleteListener
{
    public final TrimSongActivity activity;

    public TrimSongCallback(TrimSongActivity activity)
    {
        this.activity=activity;
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
    }
}
