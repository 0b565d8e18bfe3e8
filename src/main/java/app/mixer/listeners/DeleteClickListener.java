/*
 * Delete entry of the per-item menu. It asks for confirmation in an AlertDialog: the OK button
 * runs DeleteConfirmListener and the cancel button does nothing. It then closes the menu dialog.
 */
package app.mixer.listeners;

import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;

import com.obmetra.jinka.djnamemixer.R;

public class DeleteClickListener implements View.OnClickListener {

    public final RingtoneMenuListener menu;
    public final Dialog dialog;

    public DeleteClickListener(RingtoneMenuListener menu, Dialog dialog) {
        this.menu = menu;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(menu.adapter.activity);
        builder.setTitle(menu.adapter.activity.getResources().getString(R.string.dlg_confm_title));
        builder.setMessage(menu.adapter.activity.getResources().getString(R.string.dlg_delete_msg));

        // The confirm handler reaches the row position and adapter back through this listener's
        // menu field.
        builder.setPositiveButton(menu.adapter.activity.getResources().getString(R.string.okay), new DeleteConfirmListener(this));
        builder.setNegativeButton(menu.adapter.activity.getResources().getString(R.string.cancel), new DeleteCancelListener(this));
        builder.show();
        dialog.dismiss();
        // This refresh runs before the user answers. The entry disappears only when
        // DeleteConfirmListener removes it.
        menu.adapter.notifyDataSetChanged();
    }
}
