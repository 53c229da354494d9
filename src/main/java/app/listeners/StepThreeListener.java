/*
 * Start-or-resume callback for the third download in AllVideoActivity's chain. It makes the step
 * label visible and sets it to 3/3, replacing any earlier step text.
 */
package app.listeners;

import android.view.View;

import com.downloader.OnStartOrResumeListener;

import world.media.wave.beat.videomaker.activities.AllVideoActivity;

public class StepThreeListener implements OnStartOrResumeListener {
    public final AllVideoActivity activity;

    public StepThreeListener(AllVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStartOrResume() {
        this.activity.downloadText.setVisibility(View.VISIBLE);
        this.activity.downloadText.setText("3/3");
    }
}
