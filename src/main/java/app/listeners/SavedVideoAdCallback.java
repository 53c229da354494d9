package app.listeners;

import world.media.wave.beat.videomaker.activities.MySavedVideoActivity;

public class SavedVideoAdCallback extends i.d.b.a.a.q.a {
    public final MySavedVideoActivity activity;

    @Override
    public void a() {
    }

    public SavedVideoAdCallback(MySavedVideoActivity mySavedVideoActivity) {
        this.activity = mySavedVideoActivity;
    }
}
