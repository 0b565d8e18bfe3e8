/*
 * Handler for the delete prompt's cancel button. It keeps no state and takes no action.
 */
package app.mixer.listeners;

import android.content.DialogInterface;

public class DeleteCancelListener implements DialogInterface.OnClickListener {
    public DeleteCancelListener(DeleteClickListener menu) {
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
    }
}
