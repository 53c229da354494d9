/*
 * Ad listener for the create-video screen; when an ad fails to load, the error code is received
 * and no action follows.
 */
package app.listeners;

import com.google.android.gms.ads.AdListener;

import world.media.wave.beat.videomaker.activities.CreateVideoActivity;

public class CreateVideoActivityCallback extends AdListener
{
    public final CreateVideoActivity activity;

    public CreateVideoActivityCallback(CreateVideoActivity createVideoActivity)
    {
        activity=createVideoActivity;

    }

    @Override
    public void onAdFailedToLoad(int i)
    {
    }
}
