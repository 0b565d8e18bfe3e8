package app.mixer.listeners;

import com.github.hiteshsondhi88.libffmpeg.LoadBinaryResponseHandler;

/**
 * FFmpeg binary load callback that does nothing on success or failure. The constructor's argument
 * is not kept.
 */
public class MergerBinaryLoadHandler extends LoadBinaryResponseHandler {
    public MergerBinaryLoadHandler(AudioMerger activity){
    }

    @Override
    public void onFailure() {
    }

    @Override
    public void onSuccess() {
    }
}
