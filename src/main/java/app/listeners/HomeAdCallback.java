package app.listeners;

import world.media.wave.beat.videomaker.activities.HomeActivity;

public class HomeAdCallback extends i.d.b.a.a.q.a {
    public final HomeActivity activity;

    @Override
    public void a() {
    }

    public HomeAdCallback(HomeActivity homeActivity) {
        this.activity = homeActivity;
    }
}
