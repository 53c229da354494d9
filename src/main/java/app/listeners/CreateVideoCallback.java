package app.listeners;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import world.media.wave.beat.videomaker.activities.CreateVideoActivity;

public class CreateVideoCallback extends AdListener
{
    public final CreateVideoActivity activity;

    public CreateVideoCallback(CreateVideoActivity createVideoActivity)
    {
        activity=createVideoActivity;
    }

    @Override
    public void onAdFailedToLoad(int i)
    {
    }

    @Override
    public void onAdClosed()
    {
        // Hands a newly built request to the activity's interstitialAd every time the ad is closed.
        activity.interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onAdLoaded()
    {
    }

}
