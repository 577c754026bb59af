// Stand-in for the Google Mobile Ads SDK, which is not served here: only the members the app calls.
// It serves no ad: every load ends as no fill.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public abstract class BaseAdView extends FrameLayout {
    private String adUnitId;
    private AdSize adSize;

    protected BaseAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    /** No fill: the banner stays an empty view. */
    public void loadAd(AdRequest request) {
    }
}
