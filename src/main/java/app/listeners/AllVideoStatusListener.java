/*
 * When the download starts or resumes, makes the activity's status text visible and labels it as
 * the first of three steps.
 */
package app.listeners;

import android.view.View;

import com.downloader.OnStartOrResumeListener;

import world.media.wave.beat.videomaker.activities.AllVideoActivity;

public class AllVideoStatusListener implements OnStartOrResumeListener {
    public final AllVideoActivity activity;
    public AllVideoStatusListener(AllVideoActivity activity) {
        this.activity=activity;

    }

    @Override
    public void onStartOrResume() {
        this.activity.downloadText.setVisibility(View.VISIBLE);
        this.activity.downloadText.setText("1/3");
    }
}
