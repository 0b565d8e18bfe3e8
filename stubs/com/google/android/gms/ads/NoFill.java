// Part of the Google Mobile Ads stand-in: answers "no ad" to a listener on the main looper.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

final class NoFill {
    static final int ERROR_CODE_NO_FILL = 3;

    private NoFill() {
    }

    static void post(AdListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper())
                    .post(() -> listener.onAdFailedToLoad(ERROR_CODE_NO_FILL));
        }
    }
}
