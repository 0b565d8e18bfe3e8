// Stand-in for the Facebook Audience Network internal settings: test devices are not needed.
package com.facebook.ads.internal.settings;

public final class AdInternalSettings {
    private AdInternalSettings() {
    }

    public static void addTestDevice(String deviceIdHash) {
    }
}
