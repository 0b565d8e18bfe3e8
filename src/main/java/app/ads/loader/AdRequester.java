package app.ads.loader;

import b.p.AppUtils;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public final class AdRequester extends com.google.android.gms.ads.AdListener {
    // Loads a new request into the shared ad
    @Override
    public void onAdClosed() {
        // AppUtils.interstitialAd is static, so every caller reloads the same shared ad.
        InterstitialAd sharedAd = AppUtils.interstitialAd;
        AdRequest request = new AdRequest.Builder().build();
        sharedAd.loadAd(request);
    }
}
