// Stand-in for the Google Mobile Ads native ad loader (obfuscated name c_2): every load answers
// "no ad" to the listener given through the builder (Hba.a(eba)).
package d.e.b.b.a;

import android.content.Context;

import d.e.b.b.f.a.Hba;

public class c_2 {
    private final b_2 listener;

    public c_2(Context context, Hba builder) {
        listener = builder.adListener;
    }

    public void a(d_2 request) {
        NoFill.post(listener);
    }
}
