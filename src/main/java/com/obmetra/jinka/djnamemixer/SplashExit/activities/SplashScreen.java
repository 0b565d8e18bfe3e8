package com.obmetra.jinka.djnamemixer.SplashExit.activities;

import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import b.a.a.j;

import com.obmetra.jinka.djnamemixer.R;

import d.e.b.b.a.d_2;
import d.e.b.b.a.h_2;

import app.splash.listeners.SplashAdListener;

public class SplashScreen extends j {

    public h_2 interstitialAd;


    public static void showAdIfLoaded(SplashScreen splashScreen) {

        // The ad is shown only if it exists and has loaded; otherwise nothing happens and the
        // caller still has to move on.
        if (splashScreen.interstitialAd != null) {
            if (splashScreen.interstitialAd.a()) {
                splashScreen.interstitialAd.a.c();
            }
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash_screen);


        interstitialAd = new h_2(this);
        interstitialAd.a(getResources().getString(R.string.admob_interstitial));
        interstitialAd.a(new SplashAdListener(this));
        // interstitialAd was just assigned, so this check always passes.
        h_2 currentAd = interstitialAd;
        if (currentAd != null) {
            d_2 request = new d_2.a_2().a();
            currentAd.a.a(request.a);
        }

        TextView splashskip = (TextView) findViewById(R.id.txtSkip);

    }


    /**
     * Left empty so that Back cannot leave the splash before the ad flow moves on.
     */
    @Override
    public void onBackPressed() {
    }
}
