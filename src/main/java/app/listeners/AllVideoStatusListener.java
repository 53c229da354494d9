package app.listeners;

import android.view.View;

import world.media.wave.beat.videomaker.activities.AllVideoActivity;

public class AllVideoStatusListener implements i.c.f_2 {
    public final AllVideoActivity activity;
    public AllVideoStatusListener(AllVideoActivity activity) {
        this.activity=activity;

    }

    @Override
    public void a() {
        this.activity.downloadText.setVisibility(View.VISIBLE);
        // Makes the text visible and shows the first of three stages.
        this.activity.downloadText.setText("1/3");
    }
}
