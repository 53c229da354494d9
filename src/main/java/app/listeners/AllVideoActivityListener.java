/*
 * Ad listener tied to the all-videos screen; a failed ad load is received and no action follows.
 */
package app.listeners;

import com.google.android.gms.ads.AdListener;

import world.media.wave.beat.videomaker.activities.AllVideoActivity;

public class AllVideoActivityListener extends AdListener {

    public final AllVideoActivity activity;
    public AllVideoActivityListener(AllVideoActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onAdFailedToLoad(int i)
    {

    }

}
