// Stand-in part of the Pangle ad SDK: the loader behind TTAdNative. It logs each request and answers it
// on the main looper with placeholder ads, or through onError when the code id is empty.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BiConsumer;

final class StubAdNative implements TTAdNative {
    static final int NO_CODE_ID = 1;
    static final String NO_CODE_ID_MESSAGE = "stand-in: empty code id";
    /** The stand-in's ads report this interaction type with every show and click. */
    static final int INTERACTION_TYPE = 0;
    private static final AtomicInteger REQUESTS = new AtomicInteger();

    private final Context context;

    StubAdNative(Context context) {
        this.context = context;
    }

    /** A new ad's request id, "pangle-KIND-N", unique per ad. */
    static String newRequestId(String kind) {
        return "pangle-" + kind.replace(' ', '-') + "-" + REQUESTS.incrementAndGet();
    }

    /** An ad's extra info: a fresh map holding "request_id". */
    static Map<String, Object> mediaExtra(String requestId) {
        return new HashMap<>(Map.of("request_id", requestId));
    }

    /**
     * Logs the request, then on the main looper answers it: through onError when the code id is empty,
     * else by running answer. A null listener (onError == null) hears nothing.
     */
    private static void request(String kind, AdSlot slot, BiConsumer<Integer, String> onError, String extra,
            Runnable answer) {
        StubAdViews.log("Pangle load " + kind + " " + (slot == null ? "slot=null" : slot.description) + extra);
        StubAdViews.post(() -> {
            if (onError == null) {
                answered(kind, "dropped (no listener)");
            } else if (slot == null || StubAdViews.isEmpty(slot.codeId)) {
                answered(kind, "onError(" + NO_CODE_ID + ", " + NO_CODE_ID_MESSAGE + ")");
                onError.accept(NO_CODE_ID, NO_CODE_ID_MESSAGE);
            } else {
                answer.run();
            }
        });
    }

    private static void answered(String kind, String what) {
        StubAdViews.log("Pangle load " + kind + " answer: " + what);
    }

    @Override
    public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
        request("reward video", slot, listener == null ? null : listener::onError, "", () -> {
            TTRewardVideoAd ad = new TTRewardVideoAd(slot);
            answered("reward video", "onRewardVideoAdLoad+onRewardVideoCached " + ad.requestId);
            listener.onRewardVideoAdLoad(ad);
            listener.onRewardVideoCached();
            listener.onRewardVideoCached(ad);
        });
    }

    @Override
    public void loadFullScreenVideoAd(AdSlot slot, FullScreenVideoAdListener listener) {
        request("full-screen video", slot, listener == null ? null : listener::onError, "", () -> {
            TTFullScreenVideoAd ad = new TTFullScreenVideoAd();
            answered("full-screen video", "onFullScreenVideoAdLoad+onFullScreenVideoCached " + ad.requestId);
            listener.onFullScreenVideoAdLoad(ad);
            listener.onFullScreenVideoCached();
            listener.onFullScreenVideoCached(ad);
        });
    }

    @Override
    public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress("feed", 0xFF2E7D32, "Feed ad", slot, listener);
    }

    @Override
    public void loadBannerExpressAd(AdSlot slot, NativeExpressAdListener listener) {
        loadExpress("banner", 0xFF1565C0, "Banner ad", slot, listener);
    }

    private void loadExpress(String kind, int color, String label, AdSlot slot, NativeExpressAdListener listener) {
        request(kind, slot, listener == null ? null : listener::onError, "", () -> {
            List<TTNativeExpressAd> ads = new ArrayList<>();
            List<String> ids = new ArrayList<>();
            for (int i = 0; i < Math.max(1, slot.adCount); i++) {
                TTNativeExpressAd ad = new TTNativeExpressAd(context, kind, color, label, slot);
                ads.add(ad);
                ids.add(ad.requestId);
            }
            answered(kind, "onNativeExpressAdLoad " + ids);
            listener.onNativeExpressAdLoad(ads);
        });
    }

    @Override
    public void loadSplashAd(AdSlot slot, SplashAdListener listener, int timeoutMillis) {
        request("splash", slot, listener == null ? null : listener::onError, " timeout=" + timeoutMillis + "ms", () -> {
            TTSplashAd ad = new TTSplashAd(context);
            answered("splash", "onSplashAdLoad " + ad.requestId);
            listener.onSplashAdLoad(ad);
        });
    }
}
