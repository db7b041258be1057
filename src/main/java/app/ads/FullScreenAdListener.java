/*
 * Forwards each playback event of a full-screen video ad to a TTADScreenAdListener, doing nothing
 * when that listener is null. Clicks on the video bar go through a request-id check. The shared
 * requestIdHolder keeps the id of the last reported click, so a click is forwarded only when the
 * ad's current request_id differs from it.
 */
package app.ads;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.ixvavio.ttad.impl.TTADScreenAdListener;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final  class FullScreenAdListener implements TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {

    public final  TTFullScreenVideoAd fullScreenAd;

    public final  TTADScreenAdListener listener;

    /**
     * Shared holder of the last request id whose click was forwarded; listeners given the same
     * holder share the duplicate check.
     */
    public final  Ref.ObjectRef<String> requestIdHolder;

    public final  Activity activity;

    public FullScreenAdListener(TTFullScreenVideoAd fullScreenAd, TTADScreenAdListener listener, Ref.ObjectRef<String> requestIdHolder, Activity activity, String ad_slot_id) {
        this.fullScreenAd = fullScreenAd;
        this.listener = listener;
        this.requestIdHolder = requestIdHolder;
        this.activity = activity;
    }

    @Override
    public void onAdShow() {
        TTADScreenAdListener tTADScreenAdListener = listener;
        if (tTADScreenAdListener != null) {
            tTADScreenAdListener.onAdShow();
        }
    }

    @Override
    public void onAdVideoBarClick() {
        // report a click only once per request id
        if (!Intrinsics.areEqual(requestIdHolder.element,String.valueOf(fullScreenAd.getMediaExtraInfo().get("request_id")))){
            // Stored before forwarding, so a second click on the same request is dropped even if
            // the listener throws. A request_id missing from the extra info becomes the string
            // "null" and is compared like any other id.
            requestIdHolder.element = String.valueOf(fullScreenAd.getMediaExtraInfo().get("request_id"));
            TTADScreenAdListener tTADScreenAdListener = listener;
            if (tTADScreenAdListener != null) {
                tTADScreenAdListener.onAdVideoBarClick();
            }
        }
    }

    @Override
    public void onAdClose() {
        TTADScreenAdListener tTADScreenAdListener = listener;
        if (tTADScreenAdListener != null) {
            tTADScreenAdListener.onAdClose();
        }
    }

    @Override
    public void onVideoComplete() {
        TTADScreenAdListener tTADScreenAdListener = listener;
        if (tTADScreenAdListener != null) {
            tTADScreenAdListener.onVideoComplete();
        }
    }

    @Override
    public void onSkippedVideo() {
        TTADScreenAdListener tTADScreenAdListener = listener;
        if (tTADScreenAdListener != null) {
            tTADScreenAdListener.onSkippedVideo();
        }
    }




}
