/*
 * Shows the first splash screen. It starts an interstitial load through AppUtils, fills a
 * container with a Facebook native ad, and hands the get-started image to
 * FirstSplashClickListener. On creation it also moves the "gm" preference forward and asks for any
 * storage or microphone permissions not yet granted. The request sent with code 111 is answered in
 * onRequestPermissionsResult, which closes the screen if any of the three permissions ends up
 * denied. The preferences and their editor are static, so they outlive this instance, and prefs is
 * reassigned on every onCreate.
 */
package com.obmetra.jinka.djnamemixer.SplashExit.activities;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import android.app.Activity;
import b.p.AppUtils;

import com.facebook.ads.NativeAd;
import com.facebook.ads.internal.settings.AdInternalSettings;
import com.obmetra.jinka.djnamemixer.R;

import app.ads.loader.NetworkUtils;
import app.splash.listeners.FirstSplashClickListener;
import app.splash.listeners.SplashNativeAdListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirstSplashActivity extends Activity {

    public ImageView njViewById;
    public String gmValue;
    public int counter;
    /**
     * Static, so the handle set by the latest onCreate is reachable through the class. It reads
     * the preference file named after the package, opened in mode 0 (private).
     */
    public static SharedPreferences prefs;
    public static SharedPreferences.Editor prefsEditor;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_first_splash);

        AdInternalSettings.addTestDevice("YOUR_TEST_DEVICE_ID");
        AppUtils.loadInterstitial(this);

        // The container comes from the layout set just above. SplashNativeAdListener receives both
        // the container and the ad.
        loadNativeAd((LinearLayout) findViewById(R.id.native_ad_containerfirst));

        TextView txtTitle = (TextView) findViewById(R.id.txtTitle);
        njViewById = (ImageView) findViewById(R.id.getstarted);

        njViewById.setOnClickListener(new FirstSplashClickListener(this));

        final String appName = getResources().getString(R.string.app_name);

        prefs = getSharedPreferences(getPackageName(), 0); //get the data from preference
        gmValue = prefs.getString("gm", "");
        // On a fresh instance counter is still 0, so in practice an absent "gm" key is what
        // triggers this branch. An absent key reads as "" and is stored as "0".
        if ((counter == 0) && (gmValue.equals(""))) {
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("gm", "0");
            // commit() writes synchronously, and gmValue is then re-read so it holds "0".
            editor.commit();
            gmValue = prefs.getString("gm", "");
        }
        // With a network connection, a stored "0" becomes "1". Example: a first launch online
        // takes "gm" from absent to "0" to "1" in storage, while gmValue still holds "0" because
        // it is not re-read after this write. Offline, it stays "0" until a later online launch.
        if (NetworkUtils.isNetworkAvailable(this)) {
            try {
                if (gmValue.equals("0")) {

                    prefsEditor = prefs.edit();
                    prefsEditor.putString("gm", "1");
                    prefsEditor.commit();
                }
            } catch (Exception e) {

            }
        }

        int currentapiVersion = Build.VERSION.SDK_INT;
        List<String> permissionsNeeded = new ArrayList<String>();

        // addPermission puts each ungranted permission into permissionsList. It returns false only
        // when the permission is ungranted and no rationale is to be shown, and in that case the
        // label goes into permissionsNeeded.
        final List<String> permissionsList = new ArrayList<String>();
        if (!addPermission(permissionsList, Manifest.permission.READ_EXTERNAL_STORAGE))
            permissionsNeeded.add("Read Storage");
        if (!addPermission(permissionsList, Manifest.permission.WRITE_EXTERNAL_STORAGE))
            permissionsNeeded.add("Write Storage");
        if (!addPermission(permissionsList, Manifest.permission.RECORD_AUDIO))
            permissionsNeeded.add("Microphone");
        // Only ungranted permissions are requested, and nothing is requested when all three are
        // already held. Code 111 is matched in onRequestPermissionsResult.
        if (permissionsList.size() > 0) {
            requestPermissions(permissionsList.toArray(new String[permissionsList.size()]), 111);
        }

    }

    @Override
    @TargetApi(23)
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 111: {
                // Every entry starts as granted, so a permission absent from the result arrays
                // (one already held and therefore not requested) does not count as denied.
                Map<String, Integer> perms = new HashMap<String, Integer>();

                perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.RECORD_AUDIO, PackageManager.PERMISSION_GRANTED);

                // Results overwrite the defaults by name. If the arrays are empty, as when the
                // request is interrupted, all three stay granted and the screen stays open.
                // Example: only RECORD_AUDIO was requested and the user denied it, so its entry
                // becomes PERMISSION_DENIED and the check below finishes the activity.
                for (int i = 0; i < permissions.length; i++)
                    perms.put(permissions[i], grantResults[i]);

                // Check that all three permissions were granted
                if (perms.get(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                        || perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                        || perms.get(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED
                        ) {

                    int currentapiVersion = Build.VERSION.SDK_INT;
                    Toast.makeText(getApplicationContext(), "My App cannot run without Storage, Contacts, Microphone & Phone Permissions.\nRelaunch My App or allow permissions in Applications Settings", Toast.LENGTH_LONG).show();
                    // The screen closes right after the long toast is queued. The toast uses the
                    // application context rather than this activity.
                    finish();
                }
            }
            break;
            // Other request codes go to the framework's default handling.
            default: {
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                return;
            }
        }
    }

    /**
     * The ad unit id comes from the fb_native string resource. Loading is asynchronous, and its
     * outcome is reported to SplashNativeAdListener.
     */
    public void loadNativeAd(LinearLayout nativeAdLayout) {

        NativeAd nativeAd = new NativeAd(this, getString(R.string.fb_native));
        nativeAd.setAdListener(new SplashNativeAdListener(this, nativeAdLayout, nativeAd));
        nativeAd.loadAd();
    }

    /**
     * Returns true when the permission is already granted, or when it is ungranted but the system
     * says a rationale should be shown. Only the ungranted case appends to permissionsList.
     * Example: before the first request shouldShowRequestPermissionRationale is false, so an
     * ungranted permission is added and false is returned.
     */
    public final boolean addPermission(List<String> permissionsList, String permission) {
        int currentapiVersion = Build.VERSION.SDK_INT;
        if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(permission);
            // Check for Rationale Option
            if (!shouldShowRequestPermissionRationale(permission))
                return false;
        }
        return true;
    }

    @Override
    public void onBackPressed() {
        // finishAffinity() finishes this activity and those below it in the task that share its
        // affinity, rather than returning to an earlier screen.
        finishAffinity();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK for either request code 1020 or 1023 closes this screen. Other codes or
        // results leave it open.
        if (requestCode == 1020 && resultCode == RESULT_OK) {
            finish();
        }
        if (requestCode == 1023 && resultCode == RESULT_OK) {
            finish();
        }
    }
}
