/*
 * Receives the creations screen's loaded native ad and reuses the home screen's static show step
 * to put its headline into the given container. It then attaches a video callback built from this
 * listener.
 */
package app.mixer.listeners;

import android.widget.LinearLayout;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.obmetra.jinka.djnamemixer.AppContent.CreationListActivity;

import app.splash.listeners.AdmobNativeAdListener;

/**
 * Shows a delivered native ad's headline above the creations list.
 */
public class NativeAdLoadedListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final CreationListActivity activity;
    public final LinearLayout container;

    public NativeAdLoadedListener(CreationListActivity activity, LinearLayout container) {
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
        AdmobNativeAdListener.show(activity, container, ad);
        // The callback goes on after the headline is shown, and its only hook is empty.
        ad.getVideoController().setVideoLifecycleCallbacks(new CreationsAdVideoCallback(this));
    }
}
