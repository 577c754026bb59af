// Stand-in for the Google Mobile Ads SDK, which is not served here: only the members the app calls.
// It serves no ad: every load ends as no fill.
package com.google.android.gms.ads;

public class AdRequest {
    public static final int ERROR_CODE_NO_FILL = 3;

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
