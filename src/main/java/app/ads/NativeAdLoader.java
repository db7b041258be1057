/*
 * Handles the feed load that AdManager.showFeedAd starts when nothing is cached under its key, and
 * renders the first ad into container. The ad gets a clamped carousel interval, an interaction
 * listener and a dislike callback before render. A successful render is only shown while the key
 * is still in AdManager.loadedCodeIds, so a key released or cleared in the meantime gets neither
 * the view nor a success callback. A dislike empties the container, tells the listener and
 * releases the key.
 */
package app.ads;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.nb123123.zcfff.R;
import com.ixvavio.ttad.impl.TTADNativeAdListener;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class NativeAdLoader implements TTAdNative.NativeExpressAdListener {

    @Override
    public void onError(int i, String s) {
        Intrinsics.checkParameterIsNotNull(s, "s");
        // Only the fact of failure is forwarded; code and message are dropped.
        TTADNativeAdListener tTADNativeAdListener = listener;
        if (tTADNativeAdListener != null) {
            tTADNativeAdListener.onError();
        }
    }

    @Override
    public void onNativeExpressAdLoad(List<? extends TTNativeExpressAd> list) {
        Intrinsics.checkParameterIsNotNull(list, "list");
        // An empty result is dropped without any callback to the listener.
        if (list.isEmpty()) {
            return;
        }
        final TTNativeExpressAd ttNativeExpressAd = list.get(0);
        // Interval in milliseconds: 200000 is capped to 120000, 60000 is kept, and 10000 sets
        // nothing, so the SDK default stays.
        int i = intervalMillis;
        if (i >= 120000) {
            ttNativeExpressAd.setSlideIntervalTime(120000);
        } else if (i >= 30000) {
            ttNativeExpressAd.setSlideIntervalTime(i);
        }
        // Request id of the last reported click, replaced on each click that gets through.
        final Ref.ObjectRef<String> requestId = new Ref.ObjectRef<>();
        requestId.element = "";
        ttNativeExpressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int i2) {
                Intrinsics.checkParameterIsNotNull(view, "view");
                // A repeat click with the same request_id is dropped, so the listener hears one
                // click per request; with no request_id in the map every value is "null" and only
                // the first click passes.
                if (Intrinsics.areEqual(requestId.element, String.valueOf(ttNativeExpressAd.getMediaExtraInfo().get("request_id")))) {
                    return;
                }
                requestId.element = String.valueOf(ttNativeExpressAd.getMediaExtraInfo().get("request_id"));
                TTADNativeAdListener tTADNativeAdListener = listener;
                if (tTADNativeAdListener != null) {
                    tTADNativeAdListener.onAdClicked();
                }
            }

            @Override
            public void onAdShow(View view, int i2) {
                Intrinsics.checkParameterIsNotNull(view, "view");
                TTADNativeAdListener tTADNativeAdListener = listener;
                if (tTADNativeAdListener != null) {
                    tTADNativeAdListener.onAdShow();
                }
            }

            @Override
            public void onRenderFail(View view, String s, int i2) {
                Intrinsics.checkParameterIsNotNull(view, "view");
                Intrinsics.checkParameterIsNotNull(s, "s");
                // Render failure leaves the container unchanged.
                TTADNativeAdListener tTADNativeAdListener = listener;
                if (tTADNativeAdListener != null) {
                    tTADNativeAdListener.onRenderFail();
                }
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Intrinsics.checkParameterIsNotNull(view, "view");
                String str = " sal  信息流" + width + "   " + height;
                Intrinsics.checkParameterIsNotNull(str, "msg");
                Intrinsics.checkParameterIsNotNull("找茬发发发", "tag");
                Intrinsics.checkParameterIsNotNull(str, "msg");
                // The key is checked at render time, not at load time: showFeedAd adds it, and
                // release or clearFeedAdArray remove it.
                if (AdManager.loadedCodeIds.contains(codeId)) {
                    TTADNativeAdListener tTADNativeAdListener = listener;
                    if (tTADNativeAdListener != null) {
                        tTADNativeAdListener.onRenderSuccess(view, width, height);
                    }
                    // The container is cleared before adding the view, so it holds only this ad.
                    container.setBackgroundResource(R.color.tt_transparent);
                    view.setBackgroundResource(R.color.tt_white);
                    container.removeAllViews();
                    container.addView(view);
                    container.setVisibility(View.VISIBLE);
                }
            }
        });
        ttNativeExpressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {
                container.removeAllViews();
                // The container is hidden before the listener is told.
                container.setVisibility(View.GONE);
                TTADNativeAdListener tTADNativeAdListener = listener;
                if (tTADNativeAdListener != null) {
                    tTADNativeAdListener.onDislikeSelected();
                }
                // Releasing removes the key from loadedCodeIds and drops any feed ad cached under
                // it, so a later render for this key is not shown.
                AdManager.instance.release(codeId);
            }

            @Override
            public void onShow() {
            }
        });
        // Rendering starts once both callbacks are attached.
        ttNativeExpressAd.render();
    }

    public final Activity activity;
    public final FrameLayout container;
    /**
     * Holds the key showFeedAd was called with, used both for the loadedCodeIds check and for
     * release.
     */
    public final String codeId;
    public final int intervalMillis;
    public final TTADNativeAdListener listener;

    public NativeAdLoader(TTADNativeAdListener tTADNativeAdListener, int intervalMillis, String codeId, FrameLayout frameLayout, Activity activity) {
        this.listener = tTADNativeAdListener;
        this.intervalMillis = intervalMillis;
        this.codeId = codeId;
        this.container = frameLayout;
        this.activity = activity;
    }
}
