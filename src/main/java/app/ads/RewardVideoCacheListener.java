/*
 * Keeps a reward video for AdManager.showRewardVideoAd: the load callback stores the ad and the
 * no-argument cached callback puts it into AdManager.rewardVideoAds under the key, replacing any
 * earlier video there. Load errors are dropped, so nothing is cached.
 */
package app.ads;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class RewardVideoCacheListener implements TTAdNative.RewardVideoAdListener {

    @Override
    public void onError(int i, String s) {
        Intrinsics.checkParameterIsNotNull(s, "s");
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ttRewardVideoAd) {
        Intrinsics.checkParameterIsNotNull(ttRewardVideoAd, "ttRewardVideoAd");
        ad = ttRewardVideoAd;
    }

    @Override
    public void onRewardVideoCached() {
        Map<String, TTRewardVideoAd> rewardVideoAds = AdManager.rewardVideoAds;
        TTRewardVideoAd ttAd = ad;
        // A cached callback with no stored ad throws rather than caching null.
        if (ttAd == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ttAd");
            throw null;
        }
        rewardVideoAds.put(codeId, ttAd);
    }

    @Override
    public void onRewardVideoCached(TTRewardVideoAd ad) {
    }

    public TTRewardVideoAd ad;
    public final String codeId;

    public RewardVideoCacheListener(String codeId) {
        this.codeId = codeId;
    }
}
