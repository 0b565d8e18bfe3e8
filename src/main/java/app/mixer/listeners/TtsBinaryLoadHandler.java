/*
 * FFmpeg binary load callback for the text-to-speech screen that does nothing on success or
 * failure. The activity passed in is not kept.
 */
package app.mixer.listeners;

import com.github.hiteshsondhi88.libffmpeg.LoadBinaryResponseHandler;
import com.obmetra.jinka.djnamemixer.AppContent.TextToSpeechActivity;

public class TtsBinaryLoadHandler extends LoadBinaryResponseHandler {
    public TtsBinaryLoadHandler(TextToSpeechActivity activity){
    }

    @Override
    public void onFailure() {
    }

    @Override
    public void onSuccess() {
    }

}
