/*
 * Maps the seek bar to text-to-speech pitch by dividing progress by 10, so progress 10 gives 1.0
 * and 5 gives 0.5. The value goes into the static pitch field and is then applied to the
 * activity's engine.
 */
package app.mixer.listeners;

import android.widget.SeekBar;

import com.obmetra.jinka.djnamemixer.AppContent.TextToSpeechActivity;

public class SpeechPitchSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final TextToSpeechActivity activity;

    public SpeechPitchSeekListener(TextToSpeechActivity activity ){
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seek, int i, boolean b) {
        // The cast comes before the division; without it, integer division would turn 7 into 0
        // instead of 0.7.
        TextToSpeechActivity.pitch = (float) i / 10;
        activity.tts.setPitch(activity.pitch);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seek) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seek) {
    }
}
