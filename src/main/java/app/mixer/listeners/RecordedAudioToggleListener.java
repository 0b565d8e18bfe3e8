/*
 * Switches the recorded-audio screen between plain and encoded output. Any playing preview is
 * stopped and reset first, so it does not keep running under the old mode.
 */
package app.mixer.listeners;

import android.view.View;
import android.widget.CompoundButton;

import com.obmetra.jinka.djnamemixer.AppContent.RecordedAudioActivity;

public class RecordedAudioToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final RecordedAudioActivity activity;

    public RecordedAudioToggleListener(RecordedAudioActivity activity){
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (activity.player != null) {
            activity.player.stop();
            activity.player.reset();
        }
        // The echo parameter controls are shown only while useEncodedOutput is true and hidden
        // otherwise.
        activity.useEncodedOutput = isChecked;
        if (activity.useEncodedOutput) {
            activity.echoParams.setVisibility(View.VISIBLE);
        } else {
            activity.echoParams.setVisibility(View.GONE);
        }
    }
}
