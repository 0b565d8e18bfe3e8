package app.splash.listeners;

import com.obmetra.jinka.djnamemixer.SplashExit.activities.ShareActivity;

/**
 * Runs after the delay from onAdLoaded and shows the interstitial, or reloads it if it is not
 * ready.
 */
public class InterstitialShowTask implements Runnable {
    public final ShareInterstitialListener activity;

    public InterstitialShowTask(ShareInterstitialListener activity) {
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public void run() {
        // The dialog is dismissed first so it never sits over the interstitial.
        this.activity.activity.progressDialog.dismiss();
        if (ShareActivity.getInterstitialAd(this.activity.activity).isAdLoaded()) {
            ShareActivity.getInterstitialAd(this.activity.activity).show();
        } else {
            ShareActivity.getInterstitialAd(this.activity.activity).loadAd();
        }
    }
}
