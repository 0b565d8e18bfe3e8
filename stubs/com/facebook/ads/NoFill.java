// Part of the Facebook Audience Network stand-in: answers onError to a listener on the main looper.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;

final class NoFill {
    private NoFill() {
    }

    static void post(Ad ad, AdListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onError(ad, AdError.NO_FILL));
        }
    }
}
