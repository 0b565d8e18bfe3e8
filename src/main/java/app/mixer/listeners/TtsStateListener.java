package app.mixer.listeners;

import com.obmetra.jinka.djnamemixer.AppContent.TextToSpeechActivity;

/**
 * Callback with empty handlers, so these events are ignored.
 */
public class TtsStateListener extends d.d.a.a.h {
    public TtsStateListener(TextToSpeechActivity activity){
    }

    @Override
    public void b() {
    }

    @Override
    public void c() {
    }

}
