package app.listeners;

import android.view.View;

import world.media.wave.beat.videomaker.activities.AllVideoActivity;

public class StepThreeListener implements i.c.f_2 {
    public final AllVideoActivity activity;

    public StepThreeListener(AllVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a() {
        // Sets visibility itself, so 3/3 shows even if StepTwoListener never ran.
        this.activity.downloadText.setVisibility(View.VISIBLE);
        this.activity.downloadText.setText("3/3");
    }
}
