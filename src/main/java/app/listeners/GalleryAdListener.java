package app.listeners;

import world.media.wave.beat.videomaker.activities.GalleryActivity;

public class GalleryAdListener extends i.d.b.a.a.c {
    public final GalleryActivity activity;

    @Override
    public void v() {
    }

    public GalleryAdListener(GalleryActivity activity) {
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
