/*
 * Background loop that raises ShareActivity's counter by one every 30 ms until it reaches 100,
 * posting a ProgressUpdater to the activity's handler after each step; from 0 this takes about 3
 * seconds.
 */
package app.splash.listeners;

import com.obmetra.jinka.djnamemixer.SplashExit.activities.ShareActivity;

public class ProgressThread implements Runnable {
    public final ShareActivity activity;

    public ProgressThread(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        while (this.activity.counter < 100) {

            this.activity.counter = this.activity.counter + 1;
            try {
                Thread.sleep(30L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            this.activity.handler.post(new ProgressUpdater(this));
        }
    }
}
