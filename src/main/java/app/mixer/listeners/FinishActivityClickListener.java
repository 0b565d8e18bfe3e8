/*
 * Closes the given MusicFilesActivity when the view it is attached to is clicked, which returns
 * the user to the previous screen.
 */
package app.mixer.listeners;

import android.view.View;

import com.obmetra.jinka.djnamemixer.AppContent.MusicFilesActivity;

public class FinishActivityClickListener implements View.OnClickListener {
    public final MusicFilesActivity activity;

    public FinishActivityClickListener(MusicFilesActivity activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
