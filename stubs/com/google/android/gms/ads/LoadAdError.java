// Stand-in for the Google Mobile Ads SDK, which is not served here: only the members the app calls.
// It serves no ad: every load ends as no fill.
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
