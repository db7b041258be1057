/*
 * Handles the banner load that AdManager.loadBannerAd starts when nothing is cached for the code
 * id, and puts the result on screen. The first ad in the loaded list gets its carousel interval
 * clamped, an interaction listener and a dislike callback, and is then rendered. A successful
 * render moves the ad view into container, and a dislike choice empties and hides it. Every event
 * is passed to the game's banner listener, which may be null, so each forward checks it first.
 */
package app.ads;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.nb123123.zcfff.R;
import com.ixvavio.ttad.impl.TTADBannerAdListener;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class BannerAdLoader implements TTAdNative.NativeExpressAdListener {

    @Override
    public void onError(int i, String s) {
        // Only the fact of failure reaches the game; the error code and message are dropped here.
        Intrinsics.checkParameterIsNotNull(s, "s");
        TTADBannerAdListener tTADBannerAdListener = listener;
        if (tTADBannerAdListener != null) {
            tTADBannerAdListener.onError();
        }
    }

    @Override
    public void onNativeExpressAdLoad(List<? extends TTNativeExpressAd> list) {
        Intrinsics.checkParameterIsNotNull(list, "list");
        // An empty result ends here without telling the listener, so the game hears neither
        // success nor error.
        if (list.isEmpty()) {
            return;
        }
        TTNativeExpressAd ttNativeExpressAd = list.get(0);
        // Carousel interval in milliseconds: 150000 is capped to 120000, 45000 is used as is, and
        // 20000 sets nothing, leaving the SDK's own interval.
        int i = intervalMillis;
        if (i >= 120000) {
            ttNativeExpressAd.setSlideIntervalTime(120000);
        } else if (i >= 30000) {
            ttNativeExpressAd.setSlideIntervalTime(i);
        }
        // Request id of the last reported click, shared with the listener below; it starts as an
        // empty string and is replaced on each reported click.
        final Ref.ObjectRef<String> requestId = new Ref.ObjectRef<>();
        requestId.element = "";
        ttNativeExpressAd.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override // com.bytedance.sdk.openadsdk.TTNativeExpressAd.ExpressAdInteractionListener
            public void onAdClicked(View view, int i2) {
                Intrinsics.checkParameterIsNotNull(view, "view");
                // A click with the same request_id as the last reported one is dropped, so each ad
                // request yields at most one onAdClicked; if the map has no request_id,
                // String.valueOf yields "null" every time and only the first click gets through.
                if (Intrinsics.areEqual(requestId.element, String.valueOf(ttNativeExpressAd.getMediaExtraInfo().get("request_id")))) {
                    return;
                }
                requestId.element = String.valueOf(ttNativeExpressAd.getMediaExtraInfo().get("request_id"));
                TTADBannerAdListener listener = BannerAdLoader.this.listener;
                if (listener != null) {
                    listener.onAdClicked();
                }
            }

            @Override
            public void onAdShow(View view, int i2) {
                Intrinsics.checkParameterIsNotNull(view, "view");
                TTADBannerAdListener listener = BannerAdLoader.this.listener;
                if (listener != null) {
                    listener.onAdShow();
                }
            }

            @Override
            public void onRenderFail(View view, String s, int i2) {
                Intrinsics.checkParameterIsNotNull(view, "view");
                Intrinsics.checkParameterIsNotNull(s, "s");
                // On render failure the container is left as it was; only the listener is told.
                TTADBannerAdListener listener = BannerAdLoader.this.listener;
                if (listener != null) {
                    listener.onRenderFail();
                }
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Intrinsics.checkParameterIsNotNull(view, "view");
                TTADBannerAdListener listener = BannerAdLoader.this.listener;
                if (listener != null) {
                    listener.onRenderSuccess(view, width, height);
                }
                // The listener hears of success before the view is attached. The container is
                // cleared first, so it only ever holds this one ad view.
                BannerAdLoader.this.container.setBackgroundResource(R.color.tt_transparent);
                view.setBackgroundResource(R.color.tt_white);
                BannerAdLoader.this.container.removeAllViews();
                BannerAdLoader.this.container.addView(view);
                BannerAdLoader.this.container.setVisibility(View.VISIBLE);
            }
        });
        // The dislike dialog is tied to activity; onCancel and onShow do nothing.
        ttNativeExpressAd.setDislikeCallback(activity, new TTAdDislike.DislikeInteractionCallback() {
            @Override // com.bytedance.sdk.openadsdk.TTAdDislike.DislikeInteractionCallback
            public void onCancel() {
            }

            @Override // com.bytedance.sdk.openadsdk.TTAdDislike.DislikeInteractionCallback
            public void onSelected(int position, String value, boolean enforce) {
                // A dislike selection empties the container and hides it before
                // the listener is told.
                BannerAdLoader.this.container.removeAllViews();
                BannerAdLoader.this.container.setVisibility(View.GONE);
                TTADBannerAdListener listener = BannerAdLoader.this.listener;
                if (listener != null) {
                    listener.onDislikeSelected();
                }
            }

            @Override // com.bytedance.sdk.openadsdk.TTAdDislike.DislikeInteractionCallback
            public void onShow() {
            }
        });
        // Rendering starts only after both callbacks are attached, so its outcome reaches the
        // listener above.
        ttNativeExpressAd.render();
    }

    public final Activity activity;
    /**
     * Receives the rendered ad view; it is emptied before each add and on dislike.
     */
    public final FrameLayout container;
    /**
     * Requested carousel interval in milliseconds, clamped when the ad loads.
     */
    public final int intervalMillis;
    public final TTADBannerAdListener listener;

    public BannerAdLoader(TTADBannerAdListener tTADBannerAdListener, int intervalMillis, FrameLayout frameLayout, Activity activity) {
        this.listener = tTADBannerAdListener;
        this.intervalMillis = intervalMillis;
        this.container = frameLayout;
        this.activity = activity;
    }
}
