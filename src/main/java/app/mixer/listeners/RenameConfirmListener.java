/*
 * Applies a rename. It rejects an empty or single-space name and rejects a name already in the
 * shared list. It then renames Merged/<old>.mp3 to Merged/<new>.mp3 under external storage,
 * updates the list entry and refreshes the view. Every rejection leaves the dialog open with an
 * error on the text field.
 */
package app.mixer.listeners;

import android.app.Dialog;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;

import com.obmetra.jinka.djnamemixer.AppContent.CreationListActivity;
import com.obmetra.jinka.djnamemixer.R;

import java.io.File;
import java.util.Objects;

public class RenameConfirmListener implements View.OnClickListener {
    public final EditText etFileName;
    public final Dialog dialog;
    public final RenameClickListener renameClick;

    public RenameConfirmListener(RenameClickListener renameClick, EditText etFileName, Dialog dialog) {
        this.renameClick = renameClick;
        this.etFileName = etFileName;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        String updatedName = etFileName.getText().toString();
        // Only the exact strings "" and " " are refused. A name of two spaces, or one with
        // surrounding spaces, passes this check.
        if (updatedName.equals("") || updatedName.equals(" ")) {
            etFileName.setError(renameClick.menu.adapter.activity.getResources().getString(R.string.error_filename));
            return;
        }
        // duplicateFound is set false for each non-matching entry, true on
        // a match.
        for (int i = 0; i <= CreationListActivity.mergedFileNames.size() - 1; i++) {
            // The comparison is exact and case-sensitive. Confirming the current name unchanged
            // matches its own entry and is reported as already existing.
            if (Objects.equals(updatedName, CreationListActivity.mergedFileNames.get(i))) {
                etFileName.setError(renameClick.menu.adapter.activity.getResources().getString(R.string.error_file_exist));
                renameClick.menu.adapter.activity.duplicateFound = true;
                break;
            }
            renameClick.menu.adapter.activity.duplicateFound = false;
        }
        // With an empty list the loop never runs, and the activity's earlier duplicateFound value
        // decides.
        if (!renameClick.menu.adapter.activity.duplicateFound) {
            String mainFolderPath = Environment.getExternalStorageDirectory().getAbsolutePath();
            String dirName = renameClick.menu.adapter.activity.getResources().getString(R.string.app_name);
            String fName = CreationListActivity.mergedFileNames.get(renameClick.menu.position);
            File file = new File(mainFolderPath + "/" + dirName + "/Merged/" + fName + ".mp3");
            // renameTo returns false on failure, for example when the source file is missing. The
            // error then stays on the field, and the list is left unchanged.
            if (!file.renameTo(new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + renameClick.menu.adapter.activity.getResources().getString(R.string.app_name) + "/Merged/" + updatedName + ".mp3"))) {
                etFileName.setError(renameClick.menu.adapter.activity.getResources().getString(R.string.error_file_rename));
                return;
            }
            // The list entry changes only after the file rename succeeds, which keeps the list and
            // the folder in step.
            CreationListActivity.mergedFileNames.set(renameClick.menu.position, updatedName);
            renameClick.menu.adapter.activity.updateEmptyView();
            renameClick.menu.adapter.notifyDataSetChanged();
            dialog.dismiss();
        }
    }
}
