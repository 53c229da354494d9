/*
 * Mobile Ads initialization callback bound to a PreviewVideoActivity. onInitializationComplete
 * ignores the status it receives, so completion triggers nothing in this class.
 */
package app.listeners;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import world.media.wave.beat.videomaker.activities.PreviewVideoActivity;

public class PreviewAdListener implements OnInitializationCompleteListener {
    public final PreviewVideoActivity activity;

    public PreviewAdListener(PreviewVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInitializationComplete(InitializationStatus status) {
    }
}
