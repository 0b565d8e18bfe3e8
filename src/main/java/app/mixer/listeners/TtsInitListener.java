/*
 * Logs the text-to-speech engine's init status and sets UK English for any status other than
 * TextToSpeech.ERROR.
 */
package app.mixer.listeners;

import android.speech.tts.TextToSpeech;
import android.util.Log;

import com.obmetra.jinka.djnamemixer.AppContent.TextToSpeechActivity;

import java.util.Locale;

public class TtsInitListener implements TextToSpeech.OnInitListener {
    public final TextToSpeechActivity activity;

    public TtsInitListener(TextToSpeechActivity activity){
        this.activity = activity;
    }

    @Override
    public void onInit(int i) {
        Log.d("ttsStatus", i + "");
        // Any status other than ERROR counts as success here.
        if (i != TextToSpeech.ERROR)
            activity.tts.setLanguage(Locale.UK);
    }
}
