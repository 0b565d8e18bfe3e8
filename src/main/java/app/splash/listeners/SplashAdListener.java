package app.splash.listeners;

import android.os.Handler;

import com.obmetra.jinka.djnamemixer.SplashExit.activities.SplashScreen;

/**
 * Any outcome of the ad load moves on from the splash screen after 2 seconds.
 */
public class SplashAdListener extends d.e.b.b.a.b_2 {
    public final SplashScreen splashScreen;

    public SplashAdListener(SplashScreen splashScreen) {
        this.splashScreen = splashScreen;
    }

    @Override // d.e.b.b.a.b_2
    public void a(int errorCode) {
        // A failed load still continues, just without the ad.
        new Handler().postDelayed(new RestartSplashTask(this), 2000L);
    }

    @Override // d.e.b.b.a.b_2
    public void c() {
    }

    @Override // d.e.b.b.a.b_2
    public void d() {
        // This callback leads to the path that shows the ad.
        new Handler().postDelayed(new RestartSplashWithSplashTask(this), 2000L);
    }

    @Override // d.e.b.b.a.b_2
    public void e() {
    }

    @Override // d.e.b.b.a.b_2
    public void a() {
    }
}
