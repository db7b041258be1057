/*
 * Keeps a full-screen video for AdManager.showFullScreenVideoAd: the load callback only stores the
 * ad, and the no-argument cached callback then puts it into AdManager.fullScreenVideoAds under the
 * key, so a video is offered only once the SDK reports it cached. A later video for the same key
 * replaces the earlier one.
 */
package app.ads;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class FullScreenCacheListener implements TTAdNative.FullScreenVideoAdListener {

    @Override
    public void onError(int i, String s) {
        Intrinsics.checkParameterIsNotNull(s, "s");
    }

    @Override
    public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ttFullScreenVideoAd) {
        Intrinsics.checkParameterIsNotNull(ttFullScreenVideoAd, "ttFullScreenVideoAd");
        ad = ttFullScreenVideoAd;
    }

    @Override
    public void onFullScreenVideoCached() {
        Map<String, TTFullScreenVideoAd> fullScreenVideoAds = AdManager.fullScreenVideoAds;
        TTFullScreenVideoAd ttAd = ad;
        // If the cached callback arrives with no ad stored, this throws instead of caching null.
        if (ttAd == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ttAd");
            throw null;
        }
        fullScreenVideoAds.put(codeId, ttAd);
    }

    @Override
    public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
    }

    public TTFullScreenVideoAd ad;
    public final String codeId;

    public FullScreenCacheListener(String codeId) {
        this.codeId = codeId;
    }
}
