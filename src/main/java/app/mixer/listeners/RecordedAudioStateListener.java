package app.mixer.listeners;

import com.github.hiteshsondhi88.libffmpeg.LoadBinaryResponseHandler;
import com.obmetra.jinka.djnamemixer.AppContent.RecordedAudioActivity;

/**
 * Callback with empty handlers, so these events are ignored.
 */
public class RecordedAudioStateListener extends LoadBinaryResponseHandler {
    public RecordedAudioStateListener(RecordedAudioActivity activity){
    }

    @Override
    public void onFailure() {
    }

    @Override
    public void onSuccess() {
    }
}
