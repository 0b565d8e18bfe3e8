/*
 * Checks the name typed in a dialog and, when it is not blank, closes the dialog and starts an
 * AudioMerger with the mode, the activity's swapped state and the trimmed name.
 */
package app.mixer.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.obmetra.jinka.djnamemixer.AppContent.MainActivity;
import com.obmetra.jinka.djnamemixer.R;

public class NameConfirmListener implements View.OnClickListener {
    public final MainActivity activity;
    public final EditText input;
    public final Dialog dialog;
    public final int mode;

    public NameConfirmListener(MainActivity activity, EditText input, Dialog dialog, int mode) {
        this.activity = activity;
        this.input = input;
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public void onClick(View v) {
        // A name of only spaces trims to empty, so the error is shown and the dialog stays open; "
        // DJ  " passes and reaches the merger as "DJ".
        if (this.input.getText().toString().trim().isEmpty()) {
            this.input.setError(this.activity.getString(R.string.error_name));
            return;
        }
        this.dialog.dismiss();
        new AudioMerger(this.activity.getApplicationContext(), this.mode, this.activity.swapped, this.input.getText().toString().trim());
    }
}
