/*
 * Runnable whose only action is to call loadInterstitialAd on the given creations activity.
 */
package app.mixer.listeners;

import com.obmetra.jinka.djnamemixer.AppContent.CreationListActivity;

public class InterstitialLoadTask implements Runnable {

    public final CreationListActivity activity;

    public InterstitialLoadTask(CreationListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.loadInterstitialAd();
    }
}
