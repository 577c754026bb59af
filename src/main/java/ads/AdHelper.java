package ads;

import android.app.Activity;

import com.belvetec.night.clock.live.wallpaper.day.analogclock.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Keeps one interstitial ad and shows it before a screen opens. Every path of showAd ends in the
 * callback's onComplete, which opens the screen.
 */
public class AdHelper {
    public interface AdCallback {
        void onComplete();
    }

    private static InterstitialAd interstitialAd;

    public static void loadAd(Activity activity) {
        InterstitialAd.load(activity, activity.getString(R.string.interstitial_id_admob), new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        interstitialAd = null;
                    }
                });
    }

    /** Shows the kept ad and completes once it is dismissed or fails to show; with none, at once. */
    public static void showAd(Activity activity, final AdCallback callback) {
        if (interstitialAd == null) {
            callback.onComplete();
            return;
        }
        interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                callback.onComplete();
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError error) {
                callback.onComplete();
            }
        });
        // An interstitial shows once.
        interstitialAd.show(activity);
        interstitialAd = null;
    }
}
