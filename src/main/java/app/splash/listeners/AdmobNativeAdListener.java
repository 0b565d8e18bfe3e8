/*
 * Receives the home screen's loaded native ad and shows only its headline, as a plain TextView, in
 * the given container. The static show step is shared with the creations screen's listener, which
 * passes its own activity and container. A video lifecycle callback built from this listener is
 * attached after the headline is shown.
 */
package app.splash.listeners;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.obmetra.jinka.djnamemixer.SplashExit.activities.SecondSplashActivity;

/**
 * Shows a delivered native ad's headline in the home screen's container.
 */
public class AdmobNativeAdListener implements UnifiedNativeAd.OnUnifiedNativeAdLoadedListener {
    public final SecondSplashActivity activity;
    public final LinearLayout container;

    public AdmobNativeAdListener(SecondSplashActivity activity, LinearLayout container) {
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
        show(activity, container, ad);
        ad.getVideoController().setVideoLifecycleCallbacks(new EmptyAdListener(this));
    }

    /** Puts the ad's headline in place of whatever the container held. */
    public static void show(Context context, LinearLayout container, UnifiedNativeAd ad) {
        TextView headline = new TextView(context);
        headline.setText(ad.getHeadline());
        // Clearing first leaves a single headline when a later ad is delivered into the same
        // container.
        container.removeAllViews();
        container.addView(headline);
    }
}
