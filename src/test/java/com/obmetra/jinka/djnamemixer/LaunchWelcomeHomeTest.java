/*
 * Drives the launch, welcome and home screens under Robolectric and checks what each one starts,
 * stores, requests and shows. Before each test the static shared interstitial and the app's
 * preferences are cleared, so a stored "gm" value or an interstitial left by one test cannot reach
 * the next. Helpers build the welcome screen, reach home through Get Started and TestScreens.next,
 * read the next started intent, and tap items of the latest popup menu. TestScreens.idle moves the
 * clock forward to reach the timed steps.
 */
package com.obmetra.jinka.djnamemixer;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.RECORD_AUDIO;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.ViewGroup;
import android.widget.PopupMenu;


import b.p.AppUtils;

import com.obmetra.jinka.djnamemixer.AppContent.CreationListActivity;
import com.obmetra.jinka.djnamemixer.AppContent.MainActivity;
import com.obmetra.jinka.djnamemixer.SplashExit.activities.FirstSplashActivity;
import com.obmetra.jinka.djnamemixer.SplashExit.activities.SecondSplashActivity;
import com.obmetra.jinka.djnamemixer.SplashExit.activities.SplashScreen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/** Launch, welcome, home and their ad slots. */
@RunWith(RobolectricTestRunner.class)
public class LaunchWelcomeHomeTest {

    /**
     * Used both as the preference file name and as the id the store links must carry.
     */
    private static final String PACKAGE = "com.obmetra.jinka.djnamemixer";

    @Before
    public void reset() {
        // The field is static, so it outlives every activity; nulling it makes the unit id checked
        // later come from an interstitial created during that test.
        AppUtils.interstitialAd = null;
        // commit() writes synchronously, so the welcome screen's "gm" write is checked against an
        // empty file.
        RuntimeEnvironment.getApplication().getSharedPreferences(PACKAGE, 0).edit().clear().commit();
    }

    /**
     * setup() runs the screen through create, start and resume, and that is when the permission
     * request and the "gm" value are observed.
     */
    private static FirstSplashActivity welcome() {
        return Robolectric.buildActivity(FirstSplashActivity.class).setup().get();
    }

    private static SecondSplashActivity home() throws Exception {
        FirstSplashActivity welcome = welcome();
        welcome.findViewById(R.id.getstarted).performClick();
        SecondSplashActivity home = (SecondSplashActivity) TestScreens.next(welcome);
        // Drops whatever home started while opening, so the next started() call returns the intent
        // of the following click.
        shadowOf(home).clearNextStartedActivities();
        return home;
    }

    /**
     * Each call removes and returns the oldest unread started intent, or returns null when none is
     * left.
     */
    private static Intent started(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Calls the item listener of the last shown popup directly, as a tap would; ivmenu must have
     * opened that popup first.
     */
    private static void pick(int item) {
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(item));
    }

    // The splash's interstitial answers "no ad"; 2 s later the welcome screen opens.
    @Test
    public void launchOpensWelcomeTwoSecondsAfterNoAd() {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // The splash's own interstitial uses the same string resource that
        // AppUtils.loadInterstitial gives the shared one.
        assertEquals(splash.getString(R.string.admob_interstitial), splash.interstitialAd.getAdUnitId());
        // Back during the wait neither finishes the splash nor starts anything early.
        splash.onBackPressed();
        // 1900 ms and then 200 ms bracket the 2 s delay: at 1.9 s nothing has started, and by 2.1
        // s the welcome screen has been started and the splash is finishing.
        TestScreens.idle(1900);
        assertNull(started(splash));
        assertFalse(splash.isFinishing());
        TestScreens.idle(200);
        assertEquals(FirstSplashActivity.class.getName(), started(splash).getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    // The three permissions are asked under 111, "gm" is stored, get started opens home.
    @Test
    public void welcomeAsksPermissionsAndGetStartedOpensHome() {
        FirstSplashActivity welcome = welcome();
        ShadowActivity.PermissionsRequest request = shadowOf(welcome).getLastRequestedPermission();
        assertEquals(111, request.requestCode);
        // The order matters to assertArrayEquals: read storage, write storage, then record audio.
        assertArrayEquals(new String[]{READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE, RECORD_AUDIO}, request.requestedPermissions);
        // The default active network counts as online here, so "gm" is "1"; the offline test below
        // gets "0".
        assertEquals("1", welcome.getSharedPreferences(PACKAGE, 0).getString("gm", null));

        welcome.onRequestPermissionsResult(111, request.requestedPermissions, new int[]{PERMISSION_GRANTED, PERMISSION_GRANTED, PERMISSION_GRANTED});
        assertFalse(welcome.isFinishing());
        welcome.findViewById(R.id.getstarted).performClick();
        // Home is started for a result under 1020, and the welcome screen stays beneath it instead
        // of finishing.
        ShadowActivity.IntentForResult home = shadowOf(welcome).getNextStartedActivityForResult();
        assertEquals(1020, home.requestCode);
        assertEquals(SecondSplashActivity.class.getName(), home.intent.getComponent().getClassName());
        assertFalse(welcome.isFinishing());
    }

    // One denied permission closes the welcome screen with the toast; held permissions are not asked.
    @Test
    public void welcomeDenialClosesAndHeldPermissionsAreNotAsked() {
        FirstSplashActivity welcome = welcome();
        String[] asked = shadowOf(welcome).getLastRequestedPermission().requestedPermissions;
        welcome.onRequestPermissionsResult(111, asked, new int[]{PERMISSION_GRANTED, PERMISSION_GRANTED, PERMISSION_DENIED});
        // Only the toast's opening words are checked.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("My App cannot run without Storage"));
        assertTrue(welcome.isFinishing());

        // With two permissions already held at app level, a fresh welcome screen asks only for the
        // missing one.
        shadowOf(welcome.getApplication()).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        assertArrayEquals(new String[]{RECORD_AUDIO}, shadowOf(welcome()).getLastRequestedPermission().requestedPermissions);
        shadowOf(welcome.getApplication()).grantPermissions(RECORD_AUDIO);
        // With all three held no request is made at all, so the last request is null.
        assertNull(shadowOf(welcome()).getLastRequestedPermission());
    }

    // "gm" is "0" after an offline first launch and becomes "1" at the next launch online.
    @Test
    public void welcomeFirstLaunchOfflineStoresZeroThenOne() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager network = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so the second launch can run online again.
        NetworkInfo online = network.getActiveNetworkInfo();
        // A null active network leaves the device with no connection.
        shadowOf(network).setActiveNetworkInfo(null);
        welcome();
        assertEquals("0", context.getSharedPreferences(PACKAGE, 0).getString("gm", null));
        // The preferences are not cleared between these two launches, so the online launch
        // overwrites the stored "0".
        shadowOf(network).setActiveNetworkInfo(online);
        welcome();
        assertEquals("1", context.getSharedPreferences(PACKAGE, 0).getString("gm", null));
    }

    // Start, Creations, Rate and the menu's items open their screens and links; Back warns.
    @Test
    public void homeButtonsMenuAndFirstBack() throws Exception {
        SecondSplashActivity home = home();
        home.findViewById(R.id.ll_Start).performClick();
        assertEquals(MainActivity.class.getName(), started(home).getComponent().getClassName());
        home.findViewById(R.id.ll_Creation).performClick();
        assertEquals(CreationListActivity.class.getName(), started(home).getComponent().getClassName());
        home.findViewById(R.id.rateus).performClick();
        // Rate us opens a market: URI built on the package id.
        assertEquals("market://details?id=" + PACKAGE, started(home).getDataString());

        home.findViewById(R.id.ivmenu).performClick();
        assertTrue(shadowOf(ShadowPopupMenu.getLatestPopupMenu()).isShowing());
        pick(R.id.share);
        // Share goes through a chooser that wraps a text/plain send intent whose text carries the
        // details link.
        Intent chooser = started(home);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=" + PACKAGE));
        pick(R.id.moreapp);
        assertEquals("https://play.google.com/store/apps/developer?id=sample+studio", started(home).getDataString());
        pick(R.id.policy);
        assertEquals("https://sampleapps.example/privacy-policy.html", started(home).getDataString());
        pick(R.id.rate);
        // The menu's rate item starts no activity here.
        assertNull(started(home));

        home.onBackPressed();
        assertEquals("Please press Back again to exit", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        // count rises to 2 with the warning and drops back to 1 once 2000 ms of clock have passed.
        assertEquals(2, home.count);
        TestScreens.idle(2000);
        assertEquals(1, home.count);
    }

    // With nothing to open the store or the links, Rate and the menu's links show their toasts.
    @Test
    public void homeLinksWithoutAppShowToasts() throws Exception {
        SecondSplashActivity home = home();
        // With checkActivities on, starting an intent that no activity resolves throws, as on a
        // device with no store app or browser, so each click falls through to its toast.
        shadowOf(home.getApplication()).checkActivities(true);
        home.findViewById(R.id.rateus).performClick();
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
        home.findViewById(R.id.ivmenu).performClick();
        pick(R.id.moreapp);
        assertEquals("Please check your internet connection", ShadowToast.getTextOfLatestToast());
        // Clearing the toasts keeps the policy check from passing on the identical toast left by
        // moreapp.
        ShadowToast.reset();
        pick(R.id.policy);
        assertEquals("Please check your internet connection", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
    }

    // Every ad slot of the three screens answers "no ad" and each screen goes on.
    @Test
    public void adsAnswerNoAdAndScreensGoOn() throws Exception {
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // 2100 ms passes the splash's 2 s delay, so the welcome screen has been started by now.
        TestScreens.idle(2100);
        FirstSplashActivity welcome = (FirstSplashActivity) TestScreens.next(splash);
        // The short idle lets the ad requests answer before the checks.
        TestScreens.idle(100);
        assertEquals(welcome.getString(R.string.admob_interstitial), AppUtils.interstitialAd.getAdUnitId());
        // Not loaded: the shared interstitial got no ad.
        assertFalse(AppUtils.interstitialAd.isLoaded());
        // No native ad arrived, so the container holds no headline view.
        assertEquals(0, ((ViewGroup) welcome.findViewById(R.id.native_ad_containerfirst)).getChildCount());
        welcome.findViewById(R.id.getstarted).performClick();
        SecondSplashActivity home = (SecondSplashActivity) TestScreens.next(welcome);
        TestScreens.idle(100);
        assertEquals(0, ((ViewGroup) home.findViewById(R.id.native_ad_containersecond)).getChildCount());
        // A failed ad closes neither screen.
        assertFalse(welcome.isFinishing() || home.isFinishing());
        home.findViewById(R.id.ll_Start).performClick();
        assertEquals(MainActivity.class.getName(), started(home).getComponent().getClassName());
    }
}
