// Stand-in for the ad SDK's VideoOptions and its Builder.
package com.google.android.gms.ads;

public class VideoOptions {
    public static class Builder {
        public Builder setStartMuted(boolean startMuted) { return this; }
        public VideoOptions build() { return new VideoOptions(); }
    }
}
