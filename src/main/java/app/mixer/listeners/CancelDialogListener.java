/*
 * Button listener for a dialog that runs no code on click. The activity passed to the constructor
 * is not kept.
 */
package app.mixer.listeners;

import android.content.DialogInterface;

import com.obmetra.jinka.djnamemixer.AppContent.MainActivity;

public class CancelDialogListener implements DialogInterface.OnClickListener {
    public CancelDialogListener(MainActivity mainActivity) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
