/*
 * Caches the first ad of a feed load from AdManager.loadFeedAd in AdManager.feedAds under the key
 * that call was given, replacing any earlier ad for that key; showFeedAd later takes it once, and
 * release or clearFeedAdArray drop it. Errors and empty lists change nothing.
 */
package app.ads;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FeedAdListener implements TTAdNative.NativeExpressAdListener {

    @Override
    public void onError(int i, String s) {
        Intrinsics.checkParameterIsNotNull(s, "s");
    }

    @Override
    public void onNativeExpressAdLoad(List<? extends TTNativeExpressAd> list) {
        Intrinsics.checkParameterIsNotNull(list, "list");
        if (list.isEmpty()) {
            return;
        }
        TTNativeExpressAd tTNativeExpressAd = list.get(0);
        AdManager.feedAds.put(codeId, tTNativeExpressAd);
    }

    public final String codeId;

    public FeedAdListener(String codeId) {
        this.codeId = codeId;
    }
}
