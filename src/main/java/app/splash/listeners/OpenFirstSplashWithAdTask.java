/*
 * Posted by SplashAdListener two seconds after the ad loads; it opens FirstSplashActivity, shows
 * the ad and then finishes the splash screen.
 */
package app.splash.listeners;

import android.content.Intent;

import com.obmetra.jinka.djnamemixer.SplashExit.activities.FirstSplashActivity;
import com.obmetra.jinka.djnamemixer.SplashExit.activities.SplashScreen;

/**
 * Like OpenFirstSplashTask, but shows the ad if it loaded before finishing.
 */
public class OpenFirstSplashWithAdTask implements Runnable {
    public final SplashAdListener host;

    public OpenFirstSplashWithAdTask(SplashAdListener host) {
        this.host = host;
    }

    @Override
    public void run() {
        Intent intent = new Intent(host.splashScreen, FirstSplashActivity.class);
        host.splashScreen.startActivity(intent);
        // The ad call sits between starting the next screen and finishing, so the splash activity
        // is still alive when showAdIfLoaded receives it.
        SplashScreen.showAdIfLoaded(host.splashScreen);
        host.splashScreen.finish();
    }
}
