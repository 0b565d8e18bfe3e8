package app.mixer.listeners;

import com.google.android.gms.ads.VideoController;

/**
 * Reward callback whose single hook does nothing.
 */
public class RewardAdCallback extends VideoController.VideoLifecycleCallbacks {

    public RewardAdCallback(NativeAdLoadedListener rewardedInterstitial) {
    }

    @Override
    public void onVideoEnd() {
    }

}
