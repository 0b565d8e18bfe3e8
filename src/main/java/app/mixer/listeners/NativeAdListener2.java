package app.mixer.listeners;

import android.util.Log;

import com.obmetra.jinka.djnamemixer.AppContent.CreationListActivity;

/**
 * Native ad listener that only logs click, close and load failure; the error code is logged as is.
 */
public class NativeAdListener2 extends d.e.b.b.a.b_2 {

    public NativeAdListener2(CreationListActivity activity) {
    }

    @Override
    public void H() {
        Log.e("hiks", "native ad click : ");
    }

    @Override
    public void a() {
        Log.e("hiks", "native ad closed : ");
    }

    @Override
    public void a(int i) {
        Log.e("hiks", "Failed to load native ad: " + i);
    }

    @Override
    public void b() {
    }

    @Override
    public void c() {
    }

    @Override
    public void d() {
    }

    @Override
    public void e() {
    }
}
