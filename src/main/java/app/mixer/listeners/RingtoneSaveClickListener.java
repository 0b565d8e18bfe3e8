/*
 * Handles a tap on a song row by making that song MainActivity's first track. The song is cached
 * as an mp3 under a hidden .Ringtones folder in the app's external-storage directory, copied there
 * from the app's resources if absent. After that, the list screen closes and the selection is
 * stored. Row 0 always ends with no first track chosen. An interstitial is shown last.
 */
package app.mixer.listeners;

import android.os.Environment;
import android.view.View;

import b.p.AppUtils;

import com.obmetra.jinka.djnamemixer.AppContent.MainActivity;
import com.obmetra.jinka.djnamemixer.AppContent.MusicFilesActivity;
import com.obmetra.jinka.djnamemixer.R;

import mixer.app.ui.main.handlers.SelectionState;

import java.io.File;
import java.io.IOException;

public class RingtoneSaveClickListener implements View.OnClickListener {
    public final MusicFilesActivity.SongAdapter adapter;
    public final int position;

    public RingtoneSaveClickListener(MusicFilesActivity.SongAdapter adapter, int position){
        this.adapter = adapter;
        this.position = position;
    }

    /**
     * The path is built as <external storage>/<app_name>/.Ringtones/<songResIds[position]>.mp3; an
     * id of 42 would give .../.Ringtones/42.mp3.
     */
    @Override
    public void onClick(View view) {
        //ringtone have been selected
        MainActivity.music1Path = Environment.getExternalStorageDirectory() + "/"
                + adapter.musicFilesActivity.getString(R.string.app_name)
                + "/.Ringtones"
                + File.separator
                + adapter.musicFilesActivity.songResIds[position]
                + ".mp3";

        MainActivity.music1Name = MusicFilesActivity.songNames[position];
        File ringtone = new File(MainActivity.music1Path);

        if (!ringtone.exists()) {
            // mkdir creates only one level, so the app folder is made before .Ringtones.
            File rootFolder = new File(Environment.getExternalStorageDirectory() + "/" + adapter.musicFilesActivity.getString(R.string.app_name));
            if (!rootFolder.exists()) {
                rootFolder.mkdir();
            }
            File ringtoneFolder = new File(Environment.getExternalStorageDirectory() + "/" + adapter.musicFilesActivity.getString(R.string.app_name) + "/.Ringtones");
            if (!ringtoneFolder.exists())
                ringtoneFolder.mkdir();
            // The folder goes through clearDirectory before each copy.
            if (ringtoneFolder.exists())
                adapter.musicFilesActivity.clearDirectory(ringtoneFolder);

            //copy the ringtone in the respective ringtone folder
            String outRingtonePath = adapter.musicFilesActivity.songResIds[position] + ".mp3";
            // A failed copy leaves no first track chosen, so the path never points at a missing file.
            try {
                // The target path is built the same way as music1Path, so after a successful copy
                // music1Path points at the new file.
                adapter.musicFilesActivity.copyRawResource(adapter.musicFilesActivity.songResIds[position], ringtoneFolder.getAbsolutePath() + File.separator + outRingtonePath);
            } catch (IOException e) {
                e.printStackTrace();
                MainActivity.music1Path = null;
                MainActivity.music1Name = null;
            }

        }
        adapter.musicFilesActivity.finish();
        // The list position is stored in the shared SelectionState, even when the copy failed.
        SelectionState.selectedPosition = position;
        // Row 0 clears the first track even after its file has been copied.
        if (position == 0){
            MainActivity.music1Path = null;
            MainActivity.music1Name = null;
        }
        AppUtils.showInterstitial(adapter.musicFilesActivity);
    }
}
