/*
 * FFmpeg binary load callback for the recorded-audio screen that does nothing on success or
 * failure. The activity passed in is not kept.
 */
package app.mixer.listeners;

import com.github.hiteshsondhi88.libffmpeg.LoadBinaryResponseHandler;
import com.obmetra.jinka.djnamemixer.AppContent.RecordedAudioActivity;

public class RecordedAudioBinaryLoadHandler extends LoadBinaryResponseHandler {
    public RecordedAudioBinaryLoadHandler(RecordedAudioActivity activity){
    }

    @Override
    public void onFailure() {
    }

    @Override
    public void onSuccess() {
    }
}
