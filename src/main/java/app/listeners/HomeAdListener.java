package app.listeners;

import world.media.wave.beat.videomaker.activities.HomeActivity;

public class HomeAdListener extends i.d.b.a.a.c {
    public final HomeActivity activity;

    @Override
    public void v() {
    }

    public HomeAdListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public void n() {
        this.activity.interstitialAd.a(new i.d.b.a.a.e.a().a());
    }

    @Override
    public void b(int i) {
    }
}
