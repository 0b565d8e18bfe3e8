package com.obmetra.jinka.djnamemixer;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.obmetra.jinka.djnamemixer.SplashExit.activities.SplashScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The host's part, not a test: starts the launcher screen, lets the clock run as a phone would,
 * taps "get started" on the welcome screen as its user, and prints and saves each screen it
 * reaches as target/<screen>.png. Run: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Activity screen = show(Robolectric.buildActivity(SplashScreen.class).setup().get());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        screen = show(TestScreens.next(screen));
        screen.findViewById(R.id.getstarted).performClick();
        show(TestScreens.next(screen));
    }

    private static Activity show(Activity screen) throws Exception {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
        View root = screen.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        String name = screen.getClass().getSimpleName();
        try (FileOutputStream out = new FileOutputStream("target/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen reached: " + name + " (target/" + name + ".png)");
        return screen;
    }
}
