package app.splash.listeners;

import android.util.Log;

import com.obmetra.jinka.djnamemixer.SplashExit.activities.SecondSplashActivity;

/**
 * Only logs native ad failures, clicks and closes; the constructor argument is ignored.
 */
public class AdEventLogger extends d.e.b.b.a.b_2 {
    public AdEventLogger(SecondSplashActivity that) {
    }

    @Override // d.e.b.b.a.b_2
    public void a(int errorCode) {
        Log.e("hiks", "Failed to load native ad: " + errorCode);
    }

    @Override // d.e.b.b.a.b_2
    public void c() {
    }

    @Override // d.e.b.b.a.b_2
    public void d() {
    }

    @Override // d.e.b.b.a.b_2
    public void e() {
    }

    @Override // d.e.b.b.a.b_2
    public void H() {
        Log.e("hiks", "native ad click : ");
    }

    @Override // d.e.b.b.a.b_2
    public void a() {
        Log.e("hiks", "native ad closed : ");
    }

    @Override // d.e.b.b.a.b_2
    public void b() {
    }
}
