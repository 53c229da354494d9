/*
 * Start-or-resume callback for the second download in AllVideoActivity's chain. It makes the step
 * label visible and sets it to 2/3, replacing any earlier step text.
 */
package app.listeners;

import android.view.View;

import com.downloader.OnStartOrResumeListener;

import world.media.wave.beat.videomaker.activities.AllVideoActivity;

public class StepTwoListener implements OnStartOrResumeListener {
    public final AllVideoActivity activity;

    public StepTwoListener(AllVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStartOrResume() {
        this.activity.downloadText.setVisibility(View.VISIBLE);
        this.activity.downloadText.setText("2/3");
    }
}
