/*
 * Runs once an interstitial ad has loaded. It dismisses the activity's progress dialog, then shows
 * the ad if it reports loaded, and otherwise asks it to load again.
 */
package app.mixer.listeners;

import com.obmetra.jinka.djnamemixer.AppContent.CreationListActivity;

public class AdShowRunnable implements Runnable {

    public final InterstitialListener adListener;

    public AdShowRunnable(InterstitialListener adListener) {
        this.adListener = adListener;
    }

    @Override
    public void run() {
        adListener.activity.progressDialog.dismiss();
        if (adListener.activity.interstitialAd.isAdLoaded()) {
            adListener.activity.interstitialAd.show();
        } else {
            adListener.activity.interstitialAd.loadAd();
        }
    }
}
