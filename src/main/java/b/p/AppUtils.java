package b.p;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.view.Window;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.obmetra.jinka.djnamemixer.R;
import com.wang.avi.AVLoadingIndicatorView;

import app.ads.loader.AdRequester;

/**
 * Static helpers the screens share: the path of a picked file, the one shared interstitial and
 * the loading dialog.
 */
public class AppUtils {
    public static InterstitialAd interstitialAd;
    public static Dialog loadingDialog;

    /**
     * The file-system path of a picked file: a file: URI's path, or the _data column its content
     * provider gives; null when neither is there.
     */
    public static String getPath(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        Cursor cursor = context.getContentResolver().query(uri, new String[]{"_data"}, null, null, null);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndexOrThrow("_data")) : null;
        } finally {
            cursor.close();
        }
    }

    // Creates the shared interstitial and loads it as the splash screen loads its own.
    public static void loadInterstitial(Activity activity) {
        interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdUnitId(activity.getString(R.string.admob_interstitial));
        interstitialAd.setAdListener(new AdRequester());
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    public static void showInterstitial(Activity activity) {
        if (interstitialAd != null && interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    public static void showLoadingDialog(Activity activity) {
        loadingDialog = new Dialog(activity);
        loadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        loadingDialog.setContentView(R.layout.progress_loading);
        loadingDialog.setCancelable(false);
        ((AVLoadingIndicatorView) loadingDialog.findViewById(R.id.loadingIndicator)).show();
        loadingDialog.show();
    }

    public static void hideLoadingDialog() {
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
}
