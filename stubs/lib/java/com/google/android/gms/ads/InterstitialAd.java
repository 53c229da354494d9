// Stand-in for the ad SDK's InterstitialAd: no ad is ever filled, each load fails (code 3) on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private AdListener listener;

    public InterstitialAd(Context context) {}
    public void setAdUnitId(String id) {}
    public void setAdListener(AdListener listener) { this.listener = listener; }
    public boolean isLoaded() { return false; }
    public void show() {}

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> { if (listener != null) listener.onAdFailedToLoad(3); });
    }
}
