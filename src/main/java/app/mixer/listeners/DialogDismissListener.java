/*
 * Closes the given dialog when the clicked view is tapped; the MainActivity passed to the
 * constructor is not stored or used.
 */
package app.mixer.listeners;

import android.app.Dialog;
import android.view.View;

import com.obmetra.jinka.djnamemixer.AppContent.MainActivity;

public class DialogDismissListener implements View.OnClickListener {
    public final Dialog dialog;

    public DialogDismissListener(MainActivity activity, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        this.dialog.dismiss();
    }
}
