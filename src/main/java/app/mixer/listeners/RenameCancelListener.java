/*
 * Cancel handler for the rename dialog. It only dismisses that dialog, and the RenameClickListener
 * argument is not kept.
 */
package app.mixer.listeners;

import android.app.Dialog;
import android.view.View;

public class RenameCancelListener implements View.OnClickListener {

    public final Dialog dialog;

    public RenameCancelListener(RenameClickListener renameClick, Dialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
