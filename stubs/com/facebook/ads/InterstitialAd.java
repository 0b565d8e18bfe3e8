// Stand-in for the Facebook Audience Network interstitial: every load answers onError, so it is
// never loaded and show() does nothing.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd implements Ad {
    public final String placementId;
    private InterstitialAdListener listener;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        NoFill.post(this, listener);
    }

    public boolean isAdLoaded() {
        return false;
    }

    public void show() {
    }
}
