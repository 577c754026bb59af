// Stand-in for the Google Mobile Ads SDK, which is not served here: only the members the app calls.
// It serves no ad: every load ends as no fill.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdView extends BaseAdView {
    public AdView(Context context) {
        super(context);
    }
}
