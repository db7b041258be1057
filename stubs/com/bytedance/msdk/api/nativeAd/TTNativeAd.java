// Stand-in for the GroMore mediation SDK's TTNativeAd: one loaded native (express) ad whose view is a
// placeholder block of the AdSlot's image size with a Close control that reports a dislike.
package com.bytedance.msdk.api.nativeAd;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.bytedance.msdk.api.TTDislikeCallback;
import com.bytedance.sdk.openadsdk.StubAdViews;

public class TTNativeAd {
    private final Activity activity;
    private final String codeId;
    private final int widthDp;
    private final int heightDp;
    private TTDislikeCallback dislikeCallback;
    private TTNativeExpressAdListener listener;
    private FrameLayout view;

    TTNativeAd(Activity activity, String codeId, int widthDp, int heightDp) {
        this.activity = activity;
        this.codeId = codeId;
        this.widthDp = widthDp > 0 ? widthDp : 320;
        this.heightDp = heightDp > 0 ? heightDp : this.widthDp / 4;
    }

    private void log(String event) { StubAdViews.log("GroMore native [" + codeId + "] " + event); }

    /**
     * Fixed true in this stub; in the SDK the answer depends on the loaded ad.
     */
    public boolean isExpressAd() { return true; }

    /**
     * Also fixed true here; the SDK answers per ad.
     */
    public boolean hasDislike() { return true; }

    public void setDislikeCallback(Activity activity, TTDislikeCallback callback) { this.dislikeCallback = callback; }

    /** The placeholder plays no video, so the listener is not called. */
    public void setTTVideoListener(TTVideoListener listener) { }

    public void setTTNativeAdListener(TTNativeExpressAdListener listener) { this.listener = listener; }

    public void render() {
        view();
        StubAdViews.post(() -> {
            log("onRenderSuccess " + widthDp + "x" + heightDp + "dp");
            if (listener != null) listener.onRenderSuccess(widthDp, heightDp);
        });
    }

    public View getExpressView() { return view(); }

    private FrameLayout view() {
        if (view == null) {
            view = StubAdViews.block(activity, 0xFF37474F, "Native ad", () -> {
                log("onAdShow");
                if (listener != null) listener.onAdShow();
            }, () -> {
                log("onAdClick");
                if (listener != null) listener.onAdClick();
            });
            StubAdViews.control(view, "Close", Gravity.TOP | Gravity.RIGHT, () -> {
                log("dislike onSelected(0, close)");
                if (dislikeCallback != null) dislikeCallback.onSelected(0, "close");
            });
            float density = activity.getResources().getDisplayMetrics().density;
            view.setLayoutParams(new ViewGroup.LayoutParams(Math.round(widthDp * density),
                    Math.round(heightDp * density)));
        }
        return view;
    }

    public void destroy() {
        log("destroy");
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        listener = null;
        dislikeCallback = null;
    }
}
