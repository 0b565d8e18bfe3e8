/*
 * Acts as a home screen. It loads an AdMob native ad and a banner, animates a rate button, and
 * routes the start and creations images through its own onClick to MainActivity and
 * CreationListActivity. The menu image goes to PopupClickListener, and showPopup inflates the menu
 * and hands item clicks to MenuItemListener. Back presses are counted in count so that the second
 * one ends the app. A successful result for request code 3 is passed back to this screen's caller
 * before it finishes.
 */
package com.obmetra.jinka.djnamemixer.SplashExit.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.MenuInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import android.app.Activity;
import android.widget.PopupMenu;

import com.facebook.ads.internal.settings.AdInternalSettings;
import com.google.android.gms.ads.AdView;
import com.obmetra.jinka.djnamemixer.AppContent.CreationListActivity;
import com.obmetra.jinka.djnamemixer.AppContent.MainActivity;
import com.obmetra.jinka.djnamemixer.R;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.NativeAdOptions;

import app.splash.listeners.AdEventLogger;
import app.splash.listeners.AdmobNativeAdListener;
import app.splash.listeners.DelayedFlagSetter;
import app.splash.listeners.MenuItemListener;
import app.splash.listeners.PopupClickListener;
import app.splash.listeners.RateClickListener;

public class SecondSplashActivity extends Activity implements View.OnClickListener {

    public ImageView ll_Start;
    public ImageView ll_Creation;
    /**
     * Starts at 1. onBackPressed exits when it reads 2 and otherwise increments it.
     */
    public int count = 1;
    public ImageView rateButton;
    public Animation fadeIn;
    public ImageView imageViewRight;

    /**
     * Builds a native ad loader for the home screen's container and loads one ad; the SDK logs
     * its own failures.
     */
    public void loadNativeAd(LinearLayout nativeAdLayout) {
        // The ad unit id comes from the admob_native_advance resource. All builder settings below
        // have to be applied before build(), which produces the loader from them.
        String string = getString(R.string.admob_native_advance);
        AdLoader.Builder builder = new AdLoader.Builder(this, string);

        AdmobNativeAdListener adListener = new AdmobNativeAdListener(this, nativeAdLayout);

        // Unified native ads are delivered to AdmobNativeAdListener, which also holds the target
        // container.
        builder.forUnifiedNativeAd(adListener);

        NativeAdOptions.Builder nativeAdOptionsBuilder = new NativeAdOptions.Builder();
        VideoOptions.Builder videoOptionsBuilder = new VideoOptions.Builder();

        // The video options are built with all defaults and nested into the native ad options.
        VideoOptions videoOptions = videoOptionsBuilder.build();
        nativeAdOptionsBuilder.setVideoOptions(videoOptions);

        NativeAdOptions nativeAdOptions = nativeAdOptionsBuilder.build();
        builder.withNativeAdOptions(nativeAdOptions);


        // AdEventLogger receives the general ad lifecycle callbacks, separate from the native ad
        // delivery callback.
        AdEventLogger adEventLogger = new AdEventLogger(this);
        builder.withAdListener(adEventLogger);


        AdLoader adLoader = builder.build();


        // Each call builds a new loader and sends one request with default targeting.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ad_activity_third_splash);

        AdInternalSettings.addTestDevice("YOUR_TEST_DEVICE_ID");

        // The native ad goes to native_ad_containersecond, and the banner in adViewbannse is
        // loaded right after with a default request.
        loadNativeAd((LinearLayout) findViewById(R.id.native_ad_containersecond));

        ((AdView) findViewById(R.id.adViewbannse)).loadAd(new AdRequest.Builder().build());

        fadeIn = AnimationUtils.loadAnimation(getBaseContext(), R.anim.blin);
        rateButton = (ImageView) findViewById(R.id.rateus);
        rateButton.setAnimation(fadeIn);
        imageViewRight = (ImageView) findViewById(R.id.ivmenu);

        // Both listeners receive this activity.
        rateButton.setOnClickListener(new RateClickListener(this));
        imageViewRight.setOnClickListener(new PopupClickListener(this));

        ll_Start = (ImageView) findViewById(R.id.ll_Start);
        ll_Start.setOnClickListener(this);
        ll_Creation = (ImageView) findViewById(R.id.ll_Creation);
        ll_Creation.setOnClickListener(this);
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false);

    }

    /**
     * Inflates R.menu.menu into a new popup anchored at v. The item listener is set after show(),
     * which still catches every tap because taps are dispatched on the main thread only after this
     * method returns.
     */
    public void showPopup(View v) {
        MenuItemListener listener = new MenuItemListener(this);
        PopupMenu popup = new PopupMenu(this, v);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.menu, popup.getMenu());
        popup.show();

        popup.setOnMenuItemClickListener(listener);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A RESULT_OK for request code 3 sets this screen's own result to RESULT_OK and finishes
        // it, so its caller sees the same outcome.
        if (resultCode == RESULT_OK && requestCode == 3) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Example: count is 1, so the first press raises it to 2 and shows the toast. A second
        // press finds 2, finishes the affinity and ends the process with System.exit(0).
        if (this.count == 2) {
            finishAffinity();
            System.exit(0);
        } else {
            this.count++;
            Toast.makeText(this, "Please press Back again to exit", Toast.LENGTH_SHORT).show();
        }
        // Every press, including the one that exits, posts a DelayedFlagSetter holding this
        // activity to run 2000 ms later on the main thread.
        new Handler().postDelayed(new DelayedFlagSetter(this), 2000);
    }

    @Override
    public void onClick(View v) {
        Intent i;
        // Only the two images registered with this listener are handled. Any other id returns
        // without action.
        switch (v.getId()) {
            case R.id.ll_Creation:
                i = new Intent(this, CreationListActivity.class);
                startActivity(i);
                return;
            case R.id.ll_Start:
                i = new Intent(this, MainActivity.class);
                startActivity(i);
                return;
            default:
                return;
        }
    }
}
