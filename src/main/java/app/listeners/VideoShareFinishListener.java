package app.listeners;

import world.media.wave.beat.videomaker.activities.VideoShareActivity;

/**
 * Finishes the share activity when n() is called.
 */
public class VideoShareFinishListener extends i.d.b.a.a.c {

    public final VideoShareActivity activity;
    public VideoShareFinishListener(VideoShareActivity activity) {
        this.activity=activity;

    }
    @Override
    public void b(int i) {

    }

    @Override
    public void n() {

        activity.finish();
    }

    @Override
    public void v() {

    }
}
