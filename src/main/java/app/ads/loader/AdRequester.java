package app.ads.loader;

import b.p.AppUtils;

import d.e.b.b.a.d_2;
import d.e.b.b.a.h_2;

public final class AdRequester extends d.e.b.b.a.b_2 {
    // Loads a new request into the shared ad
    @Override
    public void a() {
        // AppUtils.interstitialAd is static, so every caller reloads the same shared ad.
        h_2 sharedAd = AppUtils.interstitialAd;
        d_2 request = new d_2.a_2().a();
        sharedAd.a.a(request.a);
    }
}
