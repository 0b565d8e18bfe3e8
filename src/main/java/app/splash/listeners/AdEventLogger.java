/*
 * Ad listener for the second splash screen that only logs. Load failures with their error code,
 * clicks and closes go to Log.e under the tag "hiks", and the other callbacks do nothing.
 */
package app.splash.listeners;

import android.util.Log;

import com.obmetra.jinka.djnamemixer.SplashExit.activities.SecondSplashActivity;

public class AdEventLogger extends com.google.android.gms.ads.AdListener {
    /**
     * The activity argument is ignored.
     */
    public AdEventLogger(SecondSplashActivity that) {
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        Log.e("hiks", "Failed to load native ad: " + errorCode);
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdImpression() {
    }

    @Override
    public void onAdClicked() {
        Log.e("hiks", "native ad click : ");
    }

    @Override
    public void onAdClosed() {
        Log.e("hiks", "native ad closed : ");
    }

    @Override
    public void onAdLeftApplication() {
    }
}
