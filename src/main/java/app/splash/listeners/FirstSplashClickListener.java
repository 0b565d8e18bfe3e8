/*
 * On a tap, launches SecondSplashActivity for a result with request code 1020 and then asks
 * AppUtils to show an interstitial over the first splash activity.
 */
package app.splash.listeners;

import android.content.Intent;
import android.view.View;

import b.p.AppUtils;

import com.obmetra.jinka.djnamemixer.SplashExit.activities.FirstSplashActivity;
import com.obmetra.jinka.djnamemixer.SplashExit.activities.SecondSplashActivity;

public class FirstSplashClickListener implements View.OnClickListener {
    public final FirstSplashActivity activity;

    public FirstSplashClickListener(FirstSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        FirstSplashActivity firstSplashActivity = this.activity;
        // The launch is requested first, so the interstitial is shown while the next screen is
        // already starting.
        firstSplashActivity.startActivityForResult(new Intent(this.activity, SecondSplashActivity.class), 1020);
        AppUtils.showInterstitial(this.activity);
    }
}
