/*
 * Click handler that closes the given DelaytimeActivity by calling finish, whichever view was
 * clicked.
 */
package app.mixer.listeners;

import android.view.View;

import com.obmetra.jinka.djnamemixer.AppContent.DelaytimeActivity;

public class CloseClickListener implements View.OnClickListener {

    public final DelaytimeActivity activity;

    public CloseClickListener(DelaytimeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
