/*
 * Switches the text-to-speech screen between synthesize-first and direct modes. Any playing
 * preview is stopped and reset first, so it does not continue under the old mode.
 */
package app.mixer.listeners;

import android.view.View;
import android.widget.CompoundButton;

import com.obmetra.jinka.djnamemixer.AppContent.TextToSpeechActivity;

public class TtsPlaybackToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final TextToSpeechActivity activity;

    public TtsPlaybackToggleListener(TextToSpeechActivity activity){
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (activity.player != null) {
            activity.player.stop();
            activity.player.reset();
        }
        // Echo parameter controls are visible only while synthesizeFirst is true;
        // SpeechProgressListener reads this same flag when synthesis ends.
        activity.synthesizeFirst = isChecked;
        if (activity.synthesizeFirst) {
            activity.echoParams.setVisibility(View.VISIBLE);
        } else {
            activity.echoParams.setVisibility(View.GONE);
        }
    }
}
