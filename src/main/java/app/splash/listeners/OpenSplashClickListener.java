/*
 * On a tap in the share screen, starts SecondSplashActivity through the application context and
 * then finishes the share screen, so it leaves the back stack.
 */
package app.splash.listeners;

import android.content.Intent;
import android.view.View;

import com.obmetra.jinka.djnamemixer.SplashExit.activities.SecondSplashActivity;
import com.obmetra.jinka.djnamemixer.SplashExit.activities.ShareActivity;

public class OpenSplashClickListener implements View.OnClickListener {
    public final ShareActivity activity;

    public OpenSplashClickListener(ShareActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity.getApplicationContext(), SecondSplashActivity.class));
        activity.finish();
    }
}
