package app.mixer.listeners;

import com.google.android.gms.ads.VideoController;

/**
 * Video callback of the creations screen's native ad; its single hook does nothing.
 */
public class CreationsAdVideoCallback extends VideoController.VideoLifecycleCallbacks {

    public CreationsAdVideoCallback(NativeAdLoadedListener listener) {
    }

    @Override
    public void onVideoEnd() {
    }

}
