package app.listeners;

import android.annotation.SuppressLint;

import world.media.wave.beat.videomaker.activities.AllVideoActivity;

public class ExportProgressReporter implements i.c.e {
    public final AllVideoActivity activity;

    public ExportProgressReporter(AllVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressLint({"NewApi"})
    public void a(i.c.h_2 exportProgress) {
        // Scales b by 100 before dividing by c: b=1, c=8 gives 12.
        this.activity.downloadProgressBar.setProgress((int) ((exportProgress.b * 100L) / exportProgress.c));
    }
}
