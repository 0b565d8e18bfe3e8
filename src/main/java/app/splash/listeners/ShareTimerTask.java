/*
 * Runnable that asks ShareActivity to show its interstitial; whoever posts it decides the delay
 * and the thread it runs on.
 */
package app.splash.listeners;

import com.obmetra.jinka.djnamemixer.SplashExit.activities.ShareActivity;

public class ShareTimerTask implements Runnable {
    public final ShareActivity activity;

    public ShareTimerTask(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.showInterstitialAd();
    }
}
