package app.listeners;

import i.d.b.a.a.w.b;

import world.media.wave.beat.videomaker.activities.ArrangePhotoActivity;

/**
 * Tied at construction to one arrange-photo activity, which never changes afterwards.
 */
public class ArrangePhotoCallback implements i.d.b.a.a.w.c {
    public final ArrangePhotoActivity activity;
    public ArrangePhotoCallback(ArrangePhotoActivity activity) {
        this.activity=activity;
    }

    @Override
    public void a(b result)
    {

    }
}
