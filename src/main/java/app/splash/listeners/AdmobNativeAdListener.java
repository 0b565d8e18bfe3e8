package app.splash.listeners;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obmetra.jinka.djnamemixer.SplashExit.activities.SecondSplashActivity;

import d.e.b.b.a.b.j;

/**
 * Shows a delivered native ad's headline in the home screen's container.
 */
public class AdmobNativeAdListener implements j.a_2 {
    public final SecondSplashActivity activity;
    public final LinearLayout container;

    public AdmobNativeAdListener(SecondSplashActivity activity, LinearLayout container) {
        this.activity = activity;
        this.container = container;
    }

    @Override
    public void a(j ad) {
        show(activity, container, ad);
        ad.i().a(new EmptyAdListener(this));
    }

    /** Puts the ad's headline in place of whatever the container held. */
    public static void show(Context context, LinearLayout container, j ad) {
        TextView headline = new TextView(context);
        headline.setText(ad.e());
        container.removeAllViews();
        container.addView(headline);
    }
}
