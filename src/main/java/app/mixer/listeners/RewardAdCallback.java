package app.mixer.listeners;

/**
 * Reward callback whose single hook does nothing.
 */
public class RewardAdCallback extends d.e.b.b.a.k.a_2 {

    public RewardAdCallback(NativeAdLoadedListener rewardedInterstitial) {
    }

    @Override
    public void a() {
    }

}
