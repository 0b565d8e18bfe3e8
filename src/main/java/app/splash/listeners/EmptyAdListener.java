package app.splash.listeners;

/**
 * Ad listener with no behaviour; the constructor argument is ignored.
 */
public class EmptyAdListener extends d.e.b.b.a.k.a_2 {
    public EmptyAdListener(AdmobNativeAdListener that) {
    }

    @Override // d.e.b.b.a.k.a_2
    public void a() {
    }
}
