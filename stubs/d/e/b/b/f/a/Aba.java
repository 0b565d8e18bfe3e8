// Stand-in for the Google Mobile Ads client registry (obfuscated name Aba): a.c makes native ad
// loader builders.
package d.e.b.b.f.a;

import android.content.Context;

public class Aba {
    public static final Aba a = new Aba();

    /** Makes a loader builder for one ad unit. */
    public static class Factory {
        public Hba a(Context context, String adUnitId, fe adapterCreator) {
            return new Hba(adUnitId);
        }
    }

    public final Factory c = new Factory();
}
