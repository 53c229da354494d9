package app.listeners;

import world.media.wave.beat.videomaker.activities.AllVideoActivity;

public class AllVideoAdListener extends i.d.b.a.a.c {
    public final AllVideoActivity activity;

    @Override
    public void v() {
    }

    public AllVideoAdListener(AllVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void n() {
        this.activity.interstitialAd.a(new i.d.b.a.a.e.a().a());
    }

    @Override
    public void b(int i) {
    }
}
