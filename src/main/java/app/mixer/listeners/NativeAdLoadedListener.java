package app.mixer.listeners;

import android.widget.LinearLayout;

import com.obmetra.jinka.djnamemixer.AppContent.CreationListActivity;

import app.splash.listeners.AdmobNativeAdListener;

import d.e.b.b.a.b.j;

/**
 * Shows a delivered native ad's headline above the creations list.
 */
public class NativeAdLoadedListener implements j.a_2 {
    public final CreationListActivity activity;
    public final LinearLayout container;

    public NativeAdLoadedListener(CreationListActivity activity, LinearLayout container) {
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void a(j ad) {
        AdmobNativeAdListener.show(activity, container, ad);
        ad.i().a(new RewardAdCallback(this));
    }
}
