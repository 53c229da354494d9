package app.listeners;

import world.media.wave.beat.videomaker.activities.CreateVideoActivity;

public class CreateVideoCallback extends i.d.b.a.a.c
{
    public final CreateVideoActivity activity;

    public CreateVideoCallback(CreateVideoActivity createVideoActivity)
    {
        activity=createVideoActivity;
    }

    @Override
    public void b(int i)
    {
    }

    @Override
    public void n()
    {
        // Hands a newly built request to the activity's interstitialAd every time n() is called.
        activity.interstitialAd.a(new i.d.b.a.a.e.a().a());
    }

    @Override
    public void v()
    {
    }

}
