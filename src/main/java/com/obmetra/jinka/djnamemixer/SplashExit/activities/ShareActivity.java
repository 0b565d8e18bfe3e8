/*
 * Shows a saved audio file whose path arrives in the "path" extra, lets the user play and share
 * it, and loads a Facebook native ad into a container. onCreate wires play and pause to
 * PlayPauseClickListener and the four social buttons plus the more button to onClick. It also
 * starts ProgressThread on a background thread and posts a ShareTimerTask for one second later.
 * Both helpers receive this activity and can reach its public fields, such as player, progressBar
 * and saveText. onClick builds a SEND intent carrying a content URI for the file, then either pins
 * it to one app package or opens a chooser. The MediaPlayer created in onCreate is released in
 * onDestroy.
 */
package com.obmetra.jinka.djnamemixer.SplashExit.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.StrictMode;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import android.app.Activity;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAd;
import com.obmetra.jinka.djnamemixer.R;

import app.splash.listeners.OpenSplashClickListener;
import app.splash.listeners.PlayPauseClickListener;
import app.splash.listeners.ProgressThread;
import app.splash.listeners.ShareInterstitialListener;
import app.splash.listeners.ShareNativeAdListener;
import app.splash.listeners.ShareTimerTask;

import java.io.File;

public class ShareActivity extends Activity implements View.OnClickListener {
    public ImageView musicImage;
    public ImageView musicPlayButton;
    public int counter = 0;
    public InterstitialAd interstitialAd;
    public Handler handler = new Handler();
    public TextView fileNameText;
    public MediaPlayer player;
    public Animation rotateAnimation;
    public ProgressBar progressBar;
    public TextView saveText;
    public ImageView homeButton;
    public Intent shareIntent;
    public ImageView moreButton;
    public ImageView facebookButton;
    public ImageView twitterButton;
    public ImageView instaButton;
    public ImageView whatsappButton;
    public Uri fileUri;
    /**
     * Replaced in onCreate by the "path" extra. The title and onClick both read it.
     */
    public String path = "";
    public boolean playing = false;
    public ProgressDialog progressDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share);

        loadNativeAd((LinearLayout) findViewById(R.id.native_ad_containersharefb));
        // Replaces the process VM policy with one that has no checks enabled, so nothing a
        // previously set VM policy would have flagged is reported any longer.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        // ShareTimerTask runs once on the main thread about one second after creation.
        new Handler().postDelayed(new ShareTimerTask(this), 1000);

        path = getIntent().getStringExtra("path");
        Toast.makeText(this, path, Toast.LENGTH_SHORT).show();

        rotateAnimation = AnimationUtils.loadAnimation(this, R.anim.rotate);
        musicImage = (ImageView) findViewById(R.id.music);
        fileNameText = (TextView) findViewById(R.id.filename);
        musicPlayButton = (ImageView) findViewById(R.id.musicplay);
        // Only the last path segment becomes the title. For example, a path ending in
        // /mix/song.mp3 shows song.mp3.
        fileNameText.setText(new File(path).getName());
        // MediaPlayer.create returns a prepared player, or null if the file cannot be opened,
        // which is why onDestroy checks for null.
        player = MediaPlayer.create(this, Uri.parse(path));
        musicPlayButton.setOnClickListener(new PlayPauseClickListener(this));
        homeButton = (ImageView) findViewById(R.id.icHome);
        homeButton.setOnClickListener(this);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        saveText = (TextView) findViewById(R.id.txt_save);
        moreButton = (ImageView) findViewById(R.id.ivMore);
        moreButton.setOnClickListener(this);
        facebookButton = (ImageView) findViewById(R.id.ivFacebook);
        facebookButton.setOnClickListener(this);
        twitterButton = (ImageView) findViewById(R.id.ivTwitter);
        twitterButton.setOnClickListener(this);
        instaButton = (ImageView) findViewById(R.id.ivInsta);
        instaButton.setOnClickListener(this);
        whatsappButton = (ImageView) findViewById(R.id.ivWhatsapp);
        whatsappButton.setOnClickListener(this);
        // ProgressThread runs off the main thread, so any view change it makes has to reach the
        // main thread, for example through the handler field.
        new Thread(new ProgressThread(this)).start();

        // This replaces the listener set on homeButton earlier, so home clicks reach
        // OpenSplashClickListener and never onClick.
        homeButton.setOnClickListener(new OpenSplashClickListener(this));
    }

    /**
     * Uses the same fb_native ad unit as the first splash. ShareNativeAdListener is given both the
     * container and the ad.
     */
    public void loadNativeAd(LinearLayout nativeAdLayout) {

        NativeAd nativeAd = new NativeAd(this, getString(R.string.fb_native));
        nativeAd.setAdListener(new ShareNativeAdListener(this, nativeAdLayout, nativeAd));
        nativeAd.loadAd();
    }


    @Override
    public void onBackPressed() {
        Intent splaintent = new Intent(getApplicationContext(), SecondSplashActivity.class);
        // NEW_TASK combined with CLEAR_TASK empties the task first, so SecondSplashActivity
        // becomes its only activity instead of stacking above this screen.
        splaintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(splaintent);
        finish();
    }

    @Override
    public void onDestroy() {
        if (player != null) {
            // Released before super.onDestroy, so the player's native resources are freed even if
            // playback is still running.
            player.release();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
        // The intent and content URI are rebuilt on every click, before the view id is checked.
        shareIntent = new Intent("android.intent.action.SEND");
        shareIntent.setType("audio/*");

        StringBuilder builder = new StringBuilder();
        // The text extra is the app name followed by a store listing link that ends in this
        // package name.
        builder.append(getResources().getString(R.string.app_name));

        builder.append(" Create By : https://play.google.com/store/apps/details?id=");
        builder.append(getPackageName());
        shareIntent.putExtra("android.intent.extra.TEXT", builder.toString());

        int currentapiVersion = Build.VERSION.SDK_INT;

        // The authority is the package name plus ".provider". It has to match a FileProvider
        // declared in the manifest whose paths cover the file, or getUriForFile throws
        // IllegalArgumentException.
        fileUri = FileProvider.getUriForFile(this, getPackageName() + ".provider", new File(path));
        shareIntent.putExtra("android.intent.extra.STREAM", fileUri);

        String message;

        // Each of the four social buttons pins the intent to one app package. If that app is
        // missing, startActivity throws ActivityNotFoundException, and the catch turns it into a
        // long toast naming the app.
        switch (v.getId()) {
            case R.id.ivFacebook:
                message = "Facebook doesn't installed";

                try {
                    shareIntent.setPackage("com.facebook.katana");
                    startActivity(shareIntent);
                    return;
                } catch (Exception e) {
                    Toast.makeText(this, message, Toast.LENGTH_LONG).show();
                    return;
                }
            case R.id.ivInsta:
                message = "Instagram doesn't installed";

                try {
                    shareIntent.setPackage("com.instagram.android");
                    startActivity(shareIntent);
                    return;
                } catch (Exception e) {
                    Toast.makeText(this, message, Toast.LENGTH_LONG).show();
                    return;
                }
            case R.id.ivMore:
                // The more button leaves the target open and shows the system chooser.
                startActivity(Intent.createChooser(shareIntent, "Share Image using"));
                return;

            case R.id.ivTwitter:
                message = "Twitter doesn't installed";

                try {
                    shareIntent.setPackage("com.twitter.android");
                    startActivity(shareIntent);
                    return;
                } catch (Exception e) {
                    Toast.makeText(this, message, Toast.LENGTH_LONG).show();
                    return;
                }
            case R.id.ivWhatsapp:
                message = "WhatsApp doesn't installed";

                try {
                    shareIntent.setPackage("com.whatsapp");
                    startActivity(shareIntent);
                    return;
                } catch (Exception e) {
                    Toast.makeText(this, message, Toast.LENGTH_LONG).show();
                    return;
                }

            default:
                return;
        }
    }

    /**
     * The spinner dialog is shown before loading starts and is kept in progressDialog; nothing in
     * this method dismisses it. The interstitial id comes from fb_interstitial, and
     * ShareInterstitialListener receives this activity.
     */
    public void showInterstitialAd() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Loading Ads");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.show();
        interstitialAd = new InterstitialAd(this, getResources().getString(R.string.fb_interstitial));
        interstitialAd.setAdListener(new ShareInterstitialListener(this));
        interstitialAd.loadAd();
    }
}
