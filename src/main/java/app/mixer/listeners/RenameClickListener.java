/*
 * Rename entry of the per-item menu. It opens a dialog from the rename_d layout with a text field
 * prefilled with the current name, wires OK to RenameConfirmListener and cancel to
 * RenameCancelListener, and then closes the menu dialog.
 */
package app.mixer.listeners;

import android.app.Dialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.obmetra.jinka.djnamemixer.AppContent.CreationListActivity;
import com.obmetra.jinka.djnamemixer.R;

public class RenameClickListener implements View.OnClickListener {
    public final RingtoneMenuListener menu;
    public final Dialog dialog;

    public RenameClickListener(RingtoneMenuListener menu, Dialog dialog) {
        this.menu = menu;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Dialog renameDiag = new Dialog(menu.adapter.activity);
        renameDiag.requestWindowFeature(1);
        renameDiag.setContentView(R.layout.rename_d);
        EditText etFileName = (EditText) renameDiag.findViewById(R.id.editText);
        Button okay = (Button) renameDiag.findViewById(R.id.okay);
        Button cancel = (Button) renameDiag.findViewById(R.id.cancel);
        etFileName.setText(CreationListActivity.mergedFileNames.get(menu.position));
        // The confirm handler gets the field and the dialog, so it can put errors on the field and
        // close the dialog only after a successful rename.
        okay.setOnClickListener(new RenameConfirmListener(this, etFileName, renameDiag));

        cancel.setOnClickListener(new RenameCancelListener(this, renameDiag));

        renameDiag.show();
        dialog.dismiss();
    }
}
