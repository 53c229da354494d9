/*
 * Video lifecycle callback for ads on the create-video screen; the end of an ad video is received
 * and nothing further happens.
 */
package app.listeners;

import com.google.android.gms.ads.VideoController;

import world.media.wave.beat.videomaker.activities.CreateVideoActivity;

public class CreateVideoTaskListener extends VideoController.VideoLifecycleCallbacks
{
    public final CreateVideoActivity activity;

    public CreateVideoTaskListener(CreateVideoActivity createVideoActivity)
    {

        activity=createVideoActivity;
    }

    @Override
    public void onVideoEnd()
    {

    }

}
