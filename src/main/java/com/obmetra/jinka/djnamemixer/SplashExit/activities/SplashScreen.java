/*
 * Shows a full-screen splash and starts loading an AdMob interstitial whose events go to
 * SplashAdListener. The static showAdIfLoaded shows that ad only once it exists and has finished
 * loading. Back presses are ignored while this screen is up.
 */
package com.obmetra.jinka.djnamemixer.SplashExit.activities;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import android.app.Activity;

import com.obmetra.jinka.djnamemixer.R;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import app.splash.listeners.SplashAdListener;

public class SplashScreen extends Activity {

    public InterstitialAd interstitialAd;


    /**
     * Does nothing when the ad was never created or is still loading, so an early call simply has
     * no effect.
     */
    public static void showAdIfLoaded(SplashScreen splashScreen) {

        if (splashScreen.interstitialAd != null) {
            if (splashScreen.interstitialAd.isLoaded()) {
                splashScreen.interstitialAd.show();
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, or the framework throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash_screen);


        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.admob_interstitial));
        interstitialAd.setAdListener(new SplashAdListener(this));
        // The null check always passes here, since the field was assigned just above.
        InterstitialAd currentAd = interstitialAd;
        if (currentAd != null) {
            AdRequest request = new AdRequest.Builder().build();
            currentAd.loadAd(request);
        }

        TextView splashskip = (TextView) findViewById(R.id.txtSkip);

    }


    /**
     * The empty body skips super, so the back key neither finishes this screen nor leaves the app.
     */
    @Override
    public void onBackPressed() {
    }
}
