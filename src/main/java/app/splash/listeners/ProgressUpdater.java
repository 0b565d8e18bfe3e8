package app.splash.listeners;

import com.obmetra.jinka.djnamemixer.SplashExit.activities.ShareActivity;

/**
 * UI-thread step that mirrors the counter onto the progress bar.
 */
public class ProgressUpdater implements Runnable {
    public final ProgressThread thread;

    public ProgressUpdater(ProgressThread thread) {
        this.thread = thread;
    }

    @Override // java.lang.Runnable
    public void run() {
        ShareActivity.getProgressBar(thread.activity).setProgress(ShareActivity.getCounter(thread.activity));
        // At 100 the text changes exactly once, because the counter stops at 100.
        if (ShareActivity.getCounter(thread.activity) == 100) {
            ShareActivity.getSaveText(thread.activity).setText((CharSequence) null);
            ShareActivity.getSaveText(thread.activity).setText("Song Has Been Saved.");
        }
    }
}
