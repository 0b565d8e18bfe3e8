// Stand-in for the Google Mobile Ads native ad loader builder (obfuscated name Hba): keeps what it
// is given; W() hands itself to the loader (d.e.b.b.a.c_2). Never throws, but declares
// RemoteException like the remote builder the callers expect.
package d.e.b.b.f.a;

import android.os.RemoteException;

import d.e.b.b.a.b.c_2;
import d.e.b.b.a.b.j;
import d.e.b.b.a.b_2;

public class Hba {
    public final String adUnitId;
    public j.a_2 nativeAdListener;
    public c_2 options;
    public b_2 adListener;

    public Hba(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void a(mb listener) throws RemoteException {
        nativeAdListener = listener.a;
    }

    public void a(X options) throws RemoteException {
        this.options = options.a;
    }

    public void a(eba listener) throws RemoteException {
        adListener = listener.a;
    }

    public Hba W() throws RemoteException {
        return this;
    }
}
