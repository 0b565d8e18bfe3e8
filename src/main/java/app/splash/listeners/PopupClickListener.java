/*
 * Opens the second splash screen's popup menu by passing the tapped view to showPopup.
 */
package app.splash.listeners;

import android.view.View;

import com.obmetra.jinka.djnamemixer.SplashExit.activities.SecondSplashActivity;

public class PopupClickListener implements View.OnClickListener {
    public final SecondSplashActivity activity;

    public PopupClickListener(SecondSplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showPopup(v);
    }
}
