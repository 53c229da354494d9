/*
 * Video lifecycle callback for ads on the all-videos screen; the end of a video is received and
 * nothing is done.
 */
package app.listeners;

import com.google.android.gms.ads.VideoController;

import world.media.wave.beat.videomaker.activities.AllVideoActivity;

public class AllVideoTaskListener extends VideoController.VideoLifecycleCallbacks
{
    public final AllVideoActivity activity;
    public AllVideoTaskListener(AllVideoActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onVideoEnd()
    {

    }
}
