// Stand-in for the Pangle ad SDK's TTNativeExpressAd: a feed or banner ad that renders as a placeholder
// block of the slot's express size, with a Close control that reports the "close" dislike.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.Map;
import java.util.function.Consumer;

/**
 * Builds its placeholder view in the constructor, and render posts onRenderSuccess with the
 * computed size, never onRenderFail, which the real SDK reports when rendering fails.
 * setDislikeCallback ignores the activity that the real SDK shows its dislike dialog in, so Close
 * reports a selection directly. setSlideIntervalTime only logs.
 */
public final class TTNativeExpressAd {
    final String requestId;
    private final String kind;
    private final float widthDp;
    private final float heightDp;
    private View view;
    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislike;

    /** Builds the view at once (on the main looper, in the load answer), sized from the slot. */
    TTNativeExpressAd(Context context, String kind, int color, String label, AdSlot slot) {
        this.kind = kind;
        requestId = StubAdNative.newRequestId(kind);
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        widthDp = slot.expressWidthDp > 0 ? slot.expressWidthDp : metrics.widthPixels / metrics.density;
        heightDp = slot.expressHeightDp > 0 ? slot.expressHeightDp : widthDp / 4;
        FrameLayout block = StubAdViews.block(context, color, label,
                () -> report("onAdShow", l -> l.onAdShow(view, StubAdNative.INTERACTION_TYPE)),
                () -> report("onAdClicked", l -> l.onAdClicked(view, StubAdNative.INTERACTION_TYPE)));
        StubAdViews.control(block, "Close", Gravity.TOP | Gravity.RIGHT, () -> {
            StubAdViews.log("Pangle " + kind + " " + requestId + " dislike onSelected(0, close, false)");
            if (dislike != null) {
                dislike.onSelected(0, "close", false);
            }
        });
        block.setLayoutParams(new ViewGroup.LayoutParams(Math.round(widthDp * metrics.density),
                Math.round(heightDp * metrics.density)));
        view = block;
    }

    public void setSlideIntervalTime(int millis) {
        StubAdViews.log("Pangle " + kind + " " + requestId + " setSlideIntervalTime(" + millis + ")");
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislike = callback;
    }

    public void render() {
        StubAdViews.post(() -> report("onRenderSuccess(" + widthDp + ", " + heightDp + ")",
                l -> l.onRenderSuccess(view, widthDp, heightDp)));
    }

    public Map<String, Object> getMediaExtraInfo() {
        return StubAdNative.mediaExtra(requestId);
    }

    private void report(String event, Consumer<ExpressAdInteractionListener> call) {
        StubAdViews.log("Pangle " + kind + " " + requestId + " " + event);
        if (listener != null) {
            call.accept(listener);
        }
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String message, int code);

        void onRenderSuccess(View view, float widthDp, float heightDp);
    }
}
