package app.mixer.listeners;

import android.view.View;

import com.obmetra.jinka.djnamemixer.AppContent.EchoParamActivity;

/**
 * Closes the echo parameter screen without saving anything.
 */
public class CloseClickListener2 implements View.OnClickListener {
    public final EchoParamActivity activity;

    public CloseClickListener2(EchoParamActivity activity) {
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.finish();
    }
}
