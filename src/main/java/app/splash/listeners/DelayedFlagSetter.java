/*
 * Runnable that writes 1 into the second splash activity's public count field when run; running it
 * again has the same effect.
 */
package app.splash.listeners;

import com.obmetra.jinka.djnamemixer.SplashExit.activities.SecondSplashActivity;

/**
 * Posted after a delay, it resets count to 1.
 */
public class DelayedFlagSetter implements Runnable {
    public final SecondSplashActivity activity;

    public DelayedFlagSetter(SecondSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.count = 1;
    }
}
