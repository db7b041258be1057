/*
 * Relays render, show and click events of an express banner ad to a TTADBannerAdListener and, on a
 * successful render, puts the rendered view into the container. The requestIdHolder is a mutable
 * holder that can be shared with other callbacks. It keeps the request id of the last click
 * reported, so repeat clicks on the same ad request are dropped. A null adListener only skips the
 * forwarding; the container is still filled.
 */
package app.ads;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.nb123123.zcfff.R;
import com.ixvavio.ttad.impl.TTADBannerAdListener;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final  class BannerExpressAdListener implements TTNativeExpressAd.ExpressAdInteractionListener {

    public final  TTNativeExpressAd expressAd;

    /**
     * Holds the last request id whose click was forwarded; it starts with whatever the caller put
     * in it and is overwritten on each new id.
     */
    public final  Ref.ObjectRef<String> requestIdHolder;

    public final  TTADBannerAdListener adListener;

    public final  FrameLayout container;

    public final  Activity activity;

    public BannerExpressAdListener(TTNativeExpressAd expressAd, int mExpirationTimestamp, Ref.ObjectRef<String> requestIdHolder, TTADBannerAdListener adListener, FrameLayout container, Activity activity, String ad_slot_id, int screenWidth, int screenHeight, int screenDpi) {
        this.expressAd = expressAd;
        this.requestIdHolder = requestIdHolder;
        this.adListener = adListener;
        this.container = container;
        this.activity = activity;
    }

    @Override
    public void onAdClicked(View view, int type) {
        // report a click only once per request id
        if (!Intrinsics.areEqual(requestIdHolder.element, String.valueOf(expressAd.getMediaExtraInfo().get("request_id")))) {
            // Example: the holder has "a" and the ad's request_id is "b", so the click is
            // forwarded and the holder becomes "b"; a second click with "b" is ignored. A missing
            // request_id becomes the string "null" through String.valueOf.
            requestIdHolder.element = String.valueOf(expressAd.getMediaExtraInfo().get("request_id"));
            TTADBannerAdListener tTADBannerAdListener = adListener;
            if (tTADBannerAdListener != null) {
                tTADBannerAdListener.onAdClicked();
            }
        }
    }

    @Override
    public void onAdShow(View view, int type) {
        TTADBannerAdListener tTADBannerAdListener = adListener;
        if (tTADBannerAdListener != null) {
            tTADBannerAdListener.onAdShow();
        }
    }

    @Override
    public void onRenderFail(View view, String s, int code) {
        TTADBannerAdListener tTADBannerAdListener = adListener;
        if (tTADBannerAdListener != null) {
            tTADBannerAdListener.onRenderFail();
        }
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        TTADBannerAdListener tTADBannerAdListener = adListener;
        if (tTADBannerAdListener != null) {
            tTADBannerAdListener.onRenderSuccess(view, width, height);
        }
        // The listener is notified first, while the container still shows its old content. The
        // container then turns transparent and the ad view white, and any previous view is removed
        // so only this banner is shown.
        container.setBackgroundResource(R.color.tt_transparent);
        view.setBackgroundResource(R.color.tt_white);
        container.removeAllViews();
        container.addView(view);
        container.setVisibility(View.VISIBLE);
    }


}
