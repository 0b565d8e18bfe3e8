package mixer.app.ui.main.handlers;

import android.content.Intent;
import android.view.View;

import com.obmetra.jinka.djnamemixer.AppContent.MusicFilesActivity;

/**
 * Opens the system picker for an audio file; the result comes back under request code 1.
 */
public class FileChooserClickListener implements View.OnClickListener {
    public final MusicFilesActivity activity;

    public FileChooserClickListener(MusicFilesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("audio/*");
        activity.startActivityForResult(intent, 1);
    }
}
