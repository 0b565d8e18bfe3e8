// Stand-in for the Google Mobile Ads interstitial (obfuscated name h_2): every load answers
// "no ad" (the listener's a(3)), so nothing is ever shown.
package d.e.b.b.a;

import android.content.Context;

public class h_2 {

    /** Loads through a(request) and shows through c(). */
    public class Loader {
        public void a(d_2.Payload request) {
            NoFill.post(listener);
        }

        // Never loaded, so there is nothing to show.
        public void c() {
        }
    }

    public final Loader a = new Loader();
    public String adUnitId;
    private b_2 listener;

    public h_2(Context context) {
    }

    public void a(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(b_2 listener) {
        this.listener = listener;
    }

    /** Whether an ad is loaded: never. */
    public boolean a() {
        return false;
    }
}
