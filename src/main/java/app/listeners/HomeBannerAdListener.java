package app.listeners;

import world.media.wave.beat.videomaker.activities.HomeActivity;

public class HomeBannerAdListener extends i.d.b.a.a.c {
    public final HomeActivity activity;

    public HomeBannerAdListener(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }

    @Override
    public void b(int i) {
    }
}
