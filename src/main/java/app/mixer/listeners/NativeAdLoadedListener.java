package app.mixer.listeners;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.obmetra.jinka.djnamemixer.AppContent.CreationListActivity;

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
        TextView headline = new TextView(activity);
        headline.setText(ad.e());
        container.removeAllViews();
        container.addView(headline);
        ad.i().a(new RewardAdCallback(this));
    }
}
