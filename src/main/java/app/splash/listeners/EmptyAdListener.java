package app.splash.listeners;

import com.google.android.gms.ads.VideoController;

/**
 * Ad listener with no behaviour; the constructor argument is ignored.
 */
public class EmptyAdListener extends VideoController.VideoLifecycleCallbacks {
    public EmptyAdListener(AdmobNativeAdListener that) {
    }

    @Override // com.google.android.gms.ads.VideoController.VideoLifecycleCallbacks
    public void onVideoEnd() {
    }
}
