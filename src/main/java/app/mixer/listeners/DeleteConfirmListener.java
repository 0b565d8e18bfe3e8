/*
 * Carries out a confirmed delete. It builds Merged/<name>.mp3 under external storage from the name
 * at the menu's position, deletes the file, drops the name from the shared list and refreshes the
 * adapter and empty view.
 */
package app.mixer.listeners;

import android.content.DialogInterface;
import android.os.Environment;
import android.widget.Toast;

import com.obmetra.jinka.djnamemixer.AppContent.CreationListActivity;
import com.obmetra.jinka.djnamemixer.R;

import java.io.File;

public class DeleteConfirmListener implements DialogInterface.OnClickListener {

    public final DeleteClickListener menu;

    public DeleteConfirmListener(DeleteClickListener menu) {
        this.menu = menu;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        String mainFolderPath = Environment.getExternalStorageDirectory().getAbsolutePath();
        String dirName = menu.menu.adapter.activity.getResources().getString(R.string.app_name);
        String fName = CreationListActivity.mergedFileNames.get(menu.menu.position);
        File file = new File(mainFolderPath + "/" + dirName + "/Merged/" + fName + ".mp3");
        // A failed delete is reported only while the file still exists. A file that is already
        // gone is treated as deleted, and its entry is removed.
        if (!file.delete() && file.exists()) {
            Toast.makeText(menu.menu.adapter.activity, menu.menu.adapter.activity.getResources().getString(R.string.error_file_delete), Toast.LENGTH_SHORT).show();
            return;
        }
        MediaFileHelper.notifyDeleted(menu.menu.adapter.activity, file, "audio/*");
        // Removing by index shifts every later name down one place; the notify call below redraws
        // the list to match.
        CreationListActivity.mergedFileNames.remove(menu.menu.position);
        Toast.makeText(menu.menu.adapter.activity, menu.menu.adapter.activity.getResources().getString(R.string.success_file_delete), Toast.LENGTH_SHORT).show();
        menu.menu.adapter.notifyDataSetChanged();
        menu.menu.adapter.activity.updateEmptyView();
    }
}
