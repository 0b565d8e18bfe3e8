/*
 * Posted by SplashAdListener after a failed load, it opens FirstSplashActivity from the splash
 * screen and finishes that screen so back does not return to it.
 */
package app.splash.listeners;

import android.content.Intent;

import com.obmetra.jinka.djnamemixer.SplashExit.activities.FirstSplashActivity;

public class OpenFirstSplashTask implements Runnable {
    public final SplashAdListener host;

    public OpenFirstSplashTask(SplashAdListener host) {
        this.host = host;
    }

    @Override
    public void run() {
        Intent intent = new Intent(host.splashScreen, FirstSplashActivity.class);
        host.splashScreen.startActivity(intent);
        host.splashScreen.finish();
    }
}
