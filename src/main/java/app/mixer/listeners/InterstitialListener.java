/*
 * Listener for a full-screen ad on the creations screen. When the ad loads, it posts
 * AdShowRunnable to run half a second later on the current thread's looper. On an error it
 * dismisses the activity's progress dialog, and it ignores all other events.
 */
package app.mixer.listeners;

import android.os.Handler;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.obmetra.jinka.djnamemixer.AppContent.CreationListActivity;

public class InterstitialListener implements InterstitialAdListener {

    public final CreationListActivity activity;

    public InterstitialListener(CreationListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
    }


    @Override
    public void onError(Ad ad, AdError adError) {
        activity.progressDialog.dismiss();
    }


    @Override
    public void onAdLoaded(Ad ad) {
        new Handler().postDelayed(new AdShowRunnable(this), 500);
    }


    @Override
    public void onAdClicked(Ad ad) {
    }


    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
