/*
 * Ad event listener that only writes logs. Clicks, closes and load failures with their error code
 * go to the error log under one tag, and all other events do nothing.
 */
package app.mixer.listeners;

import android.util.Log;

import com.obmetra.jinka.djnamemixer.AppContent.CreationListActivity;

public class CreationsAdEventLogger extends com.google.android.gms.ads.AdListener {

    /**
     * The activity argument is not stored.
     */
    public CreationsAdEventLogger(CreationListActivity activity) {
    }

    @Override
    public void onAdClicked() {
        Log.e("hiks", "native ad click : ");
    }

    @Override
    public void onAdClosed() {
        Log.e("hiks", "native ad closed : ");
    }

    @Override
    public void onAdFailedToLoad(int i) {
        Log.e("hiks", "Failed to load native ad: " + i);
    }

    @Override
    public void onAdLeftApplication() {
    }

    @Override
    public void onAdOpened() {
    }

    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdImpression() {
    }
}
