/*
 * Opens this app's store page by sending a view intent with a market URI built from the activity's
 * package name.
 */
package app.splash.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.obmetra.jinka.djnamemixer.SplashExit.activities.SecondSplashActivity;

public class RateClickListener implements View.OnClickListener {
    public final SecondSplashActivity activity;

    public RateClickListener(SecondSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
        Intent myAppLinkToMarket = new Intent("android.intent.action.VIEW", uri);
        // Without an app that handles market URIs, startActivity throws ActivityNotFoundException,
        // which is caught here to show a toast instead of crashing.
        try {
            activity.startActivity(myAppLinkToMarket);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, " unable to find market app", Toast.LENGTH_LONG).show();
        }
    }
}
