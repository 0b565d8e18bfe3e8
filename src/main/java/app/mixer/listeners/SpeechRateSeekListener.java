/*
 * Maps the seek bar to text-to-speech rate by dividing progress by 10, so progress 10 gives 1.0
 * and 15 gives 1.5. The value goes into the static speechRate field and is then applied to the
 * activity's engine.
 */
package app.mixer.listeners;

import android.widget.SeekBar;

import com.obmetra.jinka.djnamemixer.AppContent.TextToSpeechActivity;

public class SpeechRateSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final TextToSpeechActivity activity;
    public SpeechRateSeekListener(TextToSpeechActivity activity){
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seek, int i, boolean b) {
        // The float cast before the division keeps fractions; integer division would turn progress
        // 15 into 1.
        TextToSpeechActivity.speechRate = (float) i / 10;
        activity.tts.setSpeechRate(activity.speechRate);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seek) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seek) {
    }
}
