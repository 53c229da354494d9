package app.listeners;

import android.annotation.SuppressLint;

import world.media.wave.beat.videomaker.activities.AllVideoActivity;

public class AllVideoProgressListener implements i.c.e {

    public final AllVideoActivity activity;


    public AllVideoProgressListener(AllVideoActivity activity) {
        this.activity=activity;

    }


    @SuppressLint("NewApi")
    @Override
    public void a(i.c.h_2 progress) {
        // Multiplies before dividing, in long: 50 of 200 gives 50. A zero c throws
        // ArithmeticException.
        int dlPercentage = (int) ((progress.b * 100L) / progress.c);
        this.activity.downloadProgressBar.setProgress(dlPercentage);
    }
}
