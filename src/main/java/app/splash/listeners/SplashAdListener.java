/*
 * Moves the launch splash screen on once its ad settles. A loaded ad posts
 * OpenFirstSplashWithAdTask and a failed load posts OpenFirstSplashTask, each after 2000 ms; the
 * other callbacks do nothing.
 */
package app.splash.listeners;

import android.os.Handler;

import com.obmetra.jinka.djnamemixer.SplashExit.activities.SplashScreen;

public class SplashAdListener extends com.google.android.gms.ads.AdListener {
    public final SplashScreen splashScreen;

    public SplashAdListener(SplashScreen splashScreen) {
        this.splashScreen = splashScreen;
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // Both paths wait the same two seconds, so the splash stays up two seconds past the load
        // result either way.
        new Handler().postDelayed(new OpenFirstSplashTask(this), 2000L);
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdLoaded() {
        new Handler().postDelayed(new OpenFirstSplashWithAdTask(this), 2000L);
    }

    @Override
    public void onAdImpression() {
    }

    @Override
    public void onAdClosed() {
    }
}
