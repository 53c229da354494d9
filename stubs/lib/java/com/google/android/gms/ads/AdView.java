// Stand-in for the ad SDK's banner AdView: a plain FrameLayout that never shows an ad.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    public AdView(Context context) { super(context); }
    public void setAdUnitId(String id) {}
    public void setAdSize(AdSize size) {}
    public void loadAd(AdRequest request) {}
}
