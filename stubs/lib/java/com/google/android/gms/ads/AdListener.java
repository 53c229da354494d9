// Stand-in for the ad SDK's AdListener (play-services-ads is not served).
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(int code) {}
    public void onAdClosed() {}
    public void onAdLoaded() {}
}
