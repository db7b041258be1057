/*
 * Forwards each event of a rewarded video ad to a TTADInspireAdListener: show, close, completion,
 * skip, video error as onError, and reward verification with its arguments passed unchanged. Every
 * handler does nothing when the listener is null. The video-bar click is the only filtered event:
 * it is forwarded only when the ad's request_id differs from the one kept in the shared
 * requestIdHolder, which then takes the new id.
 */
package app.ads;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.ixvavio.ttad.impl.TTADInspireAdListener;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final  class RewardVideoAdListener implements TTRewardVideoAd.RewardAdInteractionListener {

    public final  TTRewardVideoAd rewardAd;

    public final  TTADInspireAdListener listener;

    /**
     * Last request id whose bar click was forwarded; it is shared with its creator, so listeners
     * built with the same holder suppress each other's repeat clicks.
     */
    public final  Ref.ObjectRef<String> requestIdHolder;

    public final Activity activity;

    public RewardVideoAdListener(TTRewardVideoAd rewardAd, String ad_code, String ad_slot_id, TTADInspireAdListener listener, Ref.ObjectRef<String> requestIdHolder, Activity activity, String ad_mime_types) {
        this.rewardAd = rewardAd;
        this.listener = listener;
        this.requestIdHolder = requestIdHolder;
        this.activity = activity;
    }

    @Override
    public void onAdShow() {
        TTADInspireAdListener tTADInspireAdListener = listener;
        if (tTADInspireAdListener != null) {
            tTADInspireAdListener.onAdShow();
        }

    }

    @Override
    public void onAdVideoBarClick() {
        // report a click only once per request id
        if (!Intrinsics.areEqual(requestIdHolder.element,String.valueOf(rewardAd.getMediaExtraInfo().get("request_id")))){
            // A request_id absent from the extra info becomes "null", so the first such click is
            // reported and later ones with that same value are not.
            requestIdHolder.element = String.valueOf(rewardAd.getMediaExtraInfo().get("request_id"));
            TTADInspireAdListener tTADInspireAdListener = listener;
            if (tTADInspireAdListener != null) {
                tTADInspireAdListener.onAdVideoBarClick();
            }
        }
    }

    @Override
    public void onAdClose() {
        TTADInspireAdListener tTADInspireAdListener = listener;
        if (tTADInspireAdListener != null) {
            tTADInspireAdListener.onAdClose();
        }
    }

    @Override
    public void onVideoComplete() {
        TTADInspireAdListener tTADInspireAdListener = listener;
        if (tTADInspireAdListener != null) {
            tTADInspireAdListener.onVideoComplete();
        }

    }

    @Override
    public void onVideoError() {
        // The video error carries no details here; the listener gets a bare onError.
        TTADInspireAdListener tTADInspireAdListener = listener;
        if (tTADInspireAdListener != null) {
            tTADInspireAdListener.onError();
        }
    }

    @Override
    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
        TTADInspireAdListener tTADInspireAdListener = listener;
        if (tTADInspireAdListener != null) {
            tTADInspireAdListener.onRewardVerify(rewardVerify, rewardAmount, rewardName, errorCode, errorMsg);
        }
    }

    @Override
    public void onSkippedVideo() {
        TTADInspireAdListener tTADInspireAdListener = listener;
        if (tTADInspireAdListener != null) {
            tTADInspireAdListener.onSkippedVideo();
        }

    }

}
