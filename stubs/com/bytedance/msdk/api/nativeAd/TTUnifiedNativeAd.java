// Stand-in for the GroMore mediation SDK's TTUnifiedNativeAd: loads AdSlot's count of placeholder native
// ads (at least one), answered on the main looper; an empty code id fails.
package com.bytedance.msdk.api.nativeAd;

import android.app.Activity;

import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.sdk.openadsdk.StubAdViews;

import java.util.ArrayList;
import java.util.List;

public class TTUnifiedNativeAd {
    private final Activity activity;
    private final String codeId;
    private boolean destroyed;

    public TTUnifiedNativeAd(Activity activity, String codeId) {
        this.activity = activity;
        this.codeId = codeId;
    }

    public void loadAd(AdSlot adSlot, final TTNativeAdLoadCallback callback) {
        final AdSlot slot = adSlot != null ? adSlot : new AdSlot.Builder().build();
        final String tag = "GroMore native [" + codeId + "] ";
        StubAdViews.log(tag + "load count=" + slot.getAdCount());
        StubAdViews.post(() -> {
            if (destroyed) {
                StubAdViews.log(tag + "load answer dropped: destroyed");
            } else if (StubAdViews.isEmpty(codeId)) {
                StubAdViews.log(tag + "onAdLoadedFial: empty code id");
                if (callback != null) callback.onAdLoadedFial(new AdError(1, "empty code id"));
            } else {
                List<TTNativeAd> ads = new ArrayList<>();
                // Always gives max(1, count) ads: count 0 gives one and count 3 gives three. The
                // SDK may fill fewer than asked.
                for (int i = 0; i < Math.max(1, slot.getAdCount()); i++) {
                    ads.add(new TTNativeAd(activity, codeId, slot.getImageWidth(), slot.getImageHeight()));
                }
                StubAdViews.log(tag + "onAdLoaded count=" + ads.size());
                if (callback != null) callback.onAdLoaded(ads);
            }
        });
    }

    public void destroy() {
        StubAdViews.log("GroMore native [" + codeId + "] destroy");
        destroyed = true;
    }
}
