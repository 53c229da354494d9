package app.listeners;

import android.annotation.SuppressLint;

import world.media.wave.beat.videomaker.activities.AllVideoActivity;

public class ExportProgressListener implements i.c.e {
    public final AllVideoActivity activity;

    public ExportProgressListener(AllVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressLint({"NewApi"})
    public void a(i.c.h_2 exportProgress) {
        // Scales b by 100 before dividing by c, so b=3, c=4 gives 75.
        this.activity.downloadProgressBar.setProgress((int) ((exportProgress.b * 100L) / exportProgress.c));
    }
}
