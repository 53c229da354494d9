package app.listeners;

import world.media.wave.beat.videomaker.activities.MySavedVideoActivity;

public class SavedVideoAdListener extends i.d.b.a.a.c {
    public final MySavedVideoActivity activity;

    @Override
    public void b(int i) {
    }

    public SavedVideoAdListener(MySavedVideoActivity mySavedVideoActivity) {
        this.activity = mySavedVideoActivity;
    }
}
