// Part of the Google Mobile Ads stand-in: answers "no ad" to a listener on the main looper.
package d.e.b.b.a;

import android.os.Handler;
import android.os.Looper;

final class NoFill {
    static final int ERROR_CODE_NO_FILL = 3;

    private NoFill() {
    }

    static void post(b_2 listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.a(ERROR_CODE_NO_FILL));
        }
    }
}
