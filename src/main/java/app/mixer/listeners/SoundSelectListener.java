/*
 * Handles a tap on a delay row. It records the chosen clip's path and label in MainActivity's
 * statics and copies the raw clip into a hidden .Silence folder under the app's external storage
 * folder when the file is absent. It then finishes the delay screen, saves the index in
 * MixerSettings and reloads the shared interstitial through the adapter's AdRequester.
 */
package app.mixer.listeners;

import android.os.Environment;
import android.view.View;

import com.obmetra.jinka.djnamemixer.AppContent.DelaytimeActivity;
import com.obmetra.jinka.djnamemixer.AppContent.MainActivity;
import com.obmetra.jinka.djnamemixer.R;

import java.io.File;
import java.io.IOException;

public class SoundSelectListener implements View.OnClickListener {
    public final DelaytimeActivity.DelayAdapter owner;
    public final int index;

    public SoundSelectListener(DelaytimeActivity.DelayAdapter owner, int index) {
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onClick(View v) {
        // The file name is the clip's raw resource id plus ".mp3", so there is one file per
        // resource id.
        MainActivity.silencePath = Environment.getExternalStorageDirectory() + "/" + owner.activity.getString(R.string.app_name) + "/" + ".Silence" + File.separator + DelaytimeActivity.delayClipResIds[index] + ".mp3";
        MainActivity.delayTime = DelaytimeActivity.delayLabels[index];
        File silenceFile = new File(MainActivity.silencePath);
        // Copy the chosen clip into the app's hidden folder when it is missing
        if (!silenceFile.exists()) {
            String filePath = Environment.getExternalStorageDirectory() + "/" + owner.activity.getString(R.string.app_name);
            File silenceDir = new File(filePath);
            // mkdir creates only one level, so the app folder must exist before .Silence can be
            // made inside it.
            if (!silenceDir.exists()) {
                silenceDir.mkdir();
            }
            String silencePath = Environment.getExternalStorageDirectory() + "/" + owner.activity.getString(R.string.app_name) + "/" + ".Silence";
            File silenceDir2 = new File(silencePath);
            if (!silenceDir2.exists()) {
                silenceDir2.mkdir();
            }
            // The existence check repeats because mkdir can fail; deleteChildFiles then runs on
            // the folder before the clip is written into it.
            if (silenceDir2.exists()) {
                owner.activity.deleteChildFiles(silenceDir2);
            }
            String name = DelaytimeActivity.delayClipResIds[index] + ".mp3";
            try {
                owner.activity.writeRawResource(DelaytimeActivity.delayClipResIds[index], silenceDir2.getAbsolutePath() + File.separator + name);
            } catch (IOException e) {
                // A failed copy leaves no delay chosen, so silencePath never points at a missing file.
                e.printStackTrace();
                MainActivity.silencePath = null;
                MainActivity.delayTime = null;
            }
        }
        owner.activity.finish();

        // finish only schedules the close, so the index is still saved and the ad still reloaded
        // after it.
        MixerSettings.selectedDelayIndex = index;
        owner.adRequester.onAdClosed();
    }
}
