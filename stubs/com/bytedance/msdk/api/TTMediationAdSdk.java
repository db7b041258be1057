// Stand-in for the GroMore mediation SDK's TTMediationAdSdk: initialize marks the config loaded and
// runs the config callbacks registered before it and not unregistered; later ones run at once. No
// network.
package com.bytedance.msdk.api;

import android.content.Context;

import com.bytedance.sdk.openadsdk.StubAdViews;

import java.util.ArrayList;
import java.util.List;

public final class TTMediationAdSdk {
    private static final List<TTSettingConfigCallback> WAITING = new ArrayList<>();
    private static boolean configLoaded;

    private TTMediationAdSdk() {
    }

    /**
     * Marks the config loaded at once and calls the waiting callbacks on the caller's thread,
     * whereas the SDK loads its config over the network before telling them.
     */
    public static void initialize(Context context, TTAdConfig config) {
        StubAdViews.log("GroMore initialize appId=" + (config == null ? null : config.appId)
                + " appName=" + (config == null ? null : config.appName));
        List<TTSettingConfigCallback> waiting;
        synchronized (WAITING) {
            configLoaded = true;
            waiting = new ArrayList<>(WAITING);
            WAITING.clear();
        }
        for (TTSettingConfigCallback callback : waiting) {
            callback.configLoad();
        }
    }

    public static boolean configLoadSuccess() {
        synchronized (WAITING) {
            return configLoaded;
        }
    }

    public static void registerConfigCallback(TTSettingConfigCallback callback) {
        if (callback == null) {
            return;
        }
        synchronized (WAITING) {
            if (!configLoaded) {
                WAITING.add(callback);
                return;
            }
        }
        callback.configLoad();
    }

    public static void unregisterConfigCallback(TTSettingConfigCallback callback) {
        synchronized (WAITING) {
            WAITING.remove(callback);
        }
    }
}
