// Stand-in for the ad SDK's VideoController and its lifecycle callbacks.
package com.google.android.gms.ads;

public class VideoController {
    public boolean hasVideoContent() { return false; }
    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {}

    public abstract static class VideoLifecycleCallbacks {
        public void onVideoEnd() {}
    }
}
