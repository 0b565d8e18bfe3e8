package app.splash.listeners;

import com.google.android.gms.ads.VideoController;

/**
 * Video callbacks of the home screen's native ad, with no behaviour; the constructor argument is ignored.
 */
public class EmptyAdListener extends VideoController.VideoLifecycleCallbacks {
    public EmptyAdListener(AdmobNativeAdListener that) {
    }

    @Override
    public void onVideoEnd() {
    }
}
