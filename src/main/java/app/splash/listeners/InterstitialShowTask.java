/*
 * Runs after the share screen's interstitial loads: it hides the progress dialog, then shows the
 * ad if it is ready or requests another load.
 */
package app.splash.listeners;

import com.obmetra.jinka.djnamemixer.SplashExit.activities.ShareActivity;

public class InterstitialShowTask implements Runnable {
    /**
     * Holds the ShareInterstitialListener; the ShareActivity is reached through that listener's
     * activity field.
     */
    public final ShareInterstitialListener activity;

    public InterstitialShowTask(ShareInterstitialListener activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.activity.progressDialog.dismiss();
        if (this.activity.activity.interstitialAd.isAdLoaded()) {
            this.activity.activity.interstitialAd.show();
        } else {
            this.activity.activity.interstitialAd.loadAd();
        }
    }
}
