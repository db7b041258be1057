// Stand-in for the Pangle ad SDK's TTAdSdk: logs the init config and hands out the ad manager.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    private static final TTAdManager MANAGER = StubAdNative::new;

    private TTAdSdk() {
    }

    public static void init(Context context, TTAdConfig adConfig) {
        StubAdViews.log("Pangle init appId=" + (adConfig == null ? null : adConfig.appId)
                + " appName=" + (adConfig == null ? null : adConfig.appName));
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
