// Stand-in for the ad SDK's AdLoader: no ad is ever filled, each load fails (code 3) on the main thread.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import i.d.b.a.e.a.bn2;

public class AdLoader {
    private final bn2 builder;

    public AdLoader(Context context, bn2 builder) { this.builder = builder; }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> { if (builder.listener != null) builder.listener.a.onAdFailedToLoad(3); });
    }
}
