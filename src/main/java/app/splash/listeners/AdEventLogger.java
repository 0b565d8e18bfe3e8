package app.splash.listeners;

import android.util.Log;

import com.obmetra.jinka.djnamemixer.SplashExit.activities.SecondSplashActivity;

/**
 * Only logs native ad failures, clicks and closes; the constructor argument is ignored.
 */
public class AdEventLogger extends com.google.android.gms.ads.AdListener {
    public AdEventLogger(SecondSplashActivity that) {
    }

    @Override // com.google.android.gms.ads.AdListener
    public void onAdFailedToLoad(int errorCode) {
        Log.e("hiks", "Failed to load native ad: " + errorCode);
    }

    @Override // com.google.android.gms.ads.AdListener
    public void onAdOpened() {
    }

    @Override // com.google.android.gms.ads.AdListener
    public void onAdLoaded() {
    }

    @Override // com.google.android.gms.ads.AdListener
    public void onAdImpression() {
    }

    @Override // com.google.android.gms.ads.AdListener
    public void onAdClicked() {
        Log.e("hiks", "native ad click : ");
    }

    @Override // com.google.android.gms.ads.AdListener
    public void onAdClosed() {
        Log.e("hiks", "native ad closed : ");
    }

    @Override // com.google.android.gms.ads.AdListener
    public void onAdLeftApplication() {
    }
}
