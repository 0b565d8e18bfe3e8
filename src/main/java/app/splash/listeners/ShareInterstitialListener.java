/*
 * Drives the share screen's interstitial. A load error only dismisses the progress dialog, while a
 * successful load posts an InterstitialShowTask half a second later, which dismisses the dialog
 * and shows the ad.
 */
package app.splash.listeners;

import android.os.Handler;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.obmetra.jinka.djnamemixer.SplashExit.activities.ShareActivity;

public class ShareInterstitialListener implements InterstitialAdListener {
    public final ShareActivity activity;

    public ShareInterstitialListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        this.activity.progressDialog.dismiss();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // new Handler() binds to the calling thread's looper, so the task runs on the thread that
        // delivered this callback.
        new Handler().postDelayed(new InterstitialShowTask(this),500L);
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
    }
}
