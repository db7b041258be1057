/*
 * Caches the first ad of the banner load that the five-argument AdManager.loadBannerAd starts,
 * under its code id in AdManager.bannerAds, replacing any earlier one; nothing is shown, and
 * errors or an empty list leave the cache as it was.
 */
package app.ads;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class BannerLoadListener implements TTAdNative.NativeExpressAdListener {

    @Override
    public void onError(int i, String s) {
        Intrinsics.checkParameterIsNotNull(s, "s");
    }

    @Override
    public void onNativeExpressAdLoad(List<? extends TTNativeExpressAd> list) {
        Intrinsics.checkParameterIsNotNull(list, "list");
        if (list.size() <= 0) {
            return;
        }
        TTNativeExpressAd tTNativeExpressAd = list.get(0);
        AdManager.bannerAds.put(codeId, tTNativeExpressAd);
    }

    public final String codeId;

    public BannerLoadListener(String codeId) {
        this.codeId = codeId;
    }
}
