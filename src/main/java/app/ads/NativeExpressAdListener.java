/*
 * Relays render, show and click events of a native express ad to a TTADNativeAdListener and places
 * the rendered view in the container. Clicks are deduplicated by request id through the shared
 * requestIdHolder, which keeps the id of the last click forwarded. A successful render is acted on
 * only while adSlotId is in AdManager.loadedCodeIds. For a slot not in that set, neither the
 * listener nor the container is touched, so the render shows nothing.
 */
package app.ads;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.nb123123.zcfff.R;
import com.ixvavio.ttad.impl.TTADNativeAdListener;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final  class NativeExpressAdListener implements TTNativeExpressAd.ExpressAdInteractionListener {

    public final  TTNativeExpressAd expressAd;

    public final Ref.ObjectRef<String> requestIdHolder;

    public final  TTADNativeAdListener listener;

    /**
     * Key checked against AdManager.loadedCodeIds when a render succeeds.
     */
    public final  String adSlotId;

    public final FrameLayout container;

    public final  Activity activity;

    public NativeExpressAdListener(TTNativeExpressAd expressAd, int mExpirationTimestamp, Ref.ObjectRef<String> requestIdHolder, TTADNativeAdListener listener, String adSlotId, FrameLayout container, Activity activity, String ad_slot_id) {
        this.expressAd = expressAd;
        this.requestIdHolder = requestIdHolder;
        this.listener = listener;
        this.adSlotId = adSlotId;
        this.container = container;
        this.activity = activity;
    }

    @Override
    public void onAdClicked(View view, int type) {
        // report a click only once per request id
        if (!Intrinsics.areEqual(requestIdHolder.element, String.valueOf(expressAd.getMediaExtraInfo().get("request_id")))) {
            // Example: the holder has "a" and the ad's request_id is "b", so the click is
            // forwarded and the holder becomes "b"; the next click with "b" is ignored until a new
            // request id appears.
            requestIdHolder.element = String.valueOf(expressAd.getMediaExtraInfo().get("request_id"));
            TTADNativeAdListener tTADNativeAdListener = listener;
            if (tTADNativeAdListener != null) {
                tTADNativeAdListener.onAdClicked();
            }
        }

    }

    @Override
    public void onAdShow(View view, int type) {
        TTADNativeAdListener tTADNativeAdListener = listener;
        if (tTADNativeAdListener != null) {
            tTADNativeAdListener.onAdShow();
        }
    }

    @Override
    public void onRenderFail(View view, String s, int code) {
        TTADNativeAdListener tTADNativeAdListener = listener;
        if (tTADNativeAdListener != null) {
            tTADNativeAdListener.onRenderFail();
        }

    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        // only show the view while this code id is still wanted
        if (AdManager.loadedCodeIds.contains(adSlotId)) {
            TTADNativeAdListener tTADNativeAdListener = listener;
            if (tTADNativeAdListener != null) {
                tTADNativeAdListener.onRenderSuccess(view, width, height);
            }
            container.setBackgroundResource(R.color.tt_transparent);
            view.setBackgroundResource(R.color.tt_white);
            // The previous view is removed first so the container holds only this ad view.
            container.removeAllViews();
            container.addView(view);
            container.setVisibility(View.VISIBLE);
        }
    }


}
