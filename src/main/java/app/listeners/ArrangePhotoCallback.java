/*
 * Receives the ads SDK initialization result for the photo-arranging screen; it stores the
 * activity but takes no action when initialization completes.
 */
package app.listeners;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import world.media.wave.beat.videomaker.activities.ArrangePhotoActivity;

public class ArrangePhotoCallback implements OnInitializationCompleteListener {
    public final ArrangePhotoActivity activity;
    public ArrangePhotoCallback(ArrangePhotoActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onInitializationComplete(InitializationStatus status)
    {

    }
}
