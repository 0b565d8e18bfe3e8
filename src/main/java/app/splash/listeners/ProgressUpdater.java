/*
 * Runs on the handler's thread. It copies ShareActivity's counter into the progress bar and, once
 * the counter equals 100, shows the saved message.
 */
package app.splash.listeners;

import com.obmetra.jinka.djnamemixer.SplashExit.activities.ShareActivity;

public class ProgressUpdater implements Runnable {
    public final ProgressThread thread;

    public ProgressUpdater(ProgressThread thread) {
        this.thread = thread;
    }

    @Override
    public void run() {
        thread.activity.progressBar.setProgress(thread.activity.counter);
        if (thread.activity.counter == 100) {
            thread.activity.saveText.setText((CharSequence) null);
            thread.activity.saveText.setText("Song Has Been Saved.");
        }
    }
}
