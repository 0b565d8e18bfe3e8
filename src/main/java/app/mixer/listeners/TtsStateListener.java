package app.mixer.listeners;

import com.github.hiteshsondhi88.libffmpeg.LoadBinaryResponseHandler;
import com.obmetra.jinka.djnamemixer.AppContent.TextToSpeechActivity;

/**
 * Callback with empty handlers, so these events are ignored.
 */
public class TtsStateListener extends LoadBinaryResponseHandler {
    public TtsStateListener(TextToSpeechActivity activity){
    }

    @Override
    public void onFailure() {
    }

    @Override
    public void onSuccess() {
    }

}
