/*
 * Click handler that ends the held EchoParamActivity by calling finish and writes no setting
 * first, unlike the row listener that saves a value before finishing.
 */
package app.mixer.listeners;

import android.view.View;

import com.obmetra.jinka.djnamemixer.AppContent.EchoParamActivity;

public class EchoParamCloseListener implements View.OnClickListener {
    public final EchoParamActivity activity;

    public EchoParamCloseListener(EchoParamActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.finish();
    }
}
