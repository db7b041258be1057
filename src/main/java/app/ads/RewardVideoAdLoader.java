/*
 * Handles the reward video load that AdManager.showRewardVideoAd starts when nothing is cached
 * under its key, and shows the video as soon as it loads. Before the show, an interaction listener
 * forwards close, show, bar-click, reward verification, skip, completion and video-error events to
 * the game's listener, which may be null. Nothing is cached here, so both cache callbacks are
 * empty.
 */
package app.ads;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.ixvavio.ttad.impl.TTADInspireAdListener;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class RewardVideoAdLoader implements TTAdNative.RewardVideoAdListener {
    @Override
    public void onError(int i, String s) {
        // Load failure reaches the game as onError, without code or message.
        Intrinsics.checkParameterIsNotNull(s, "s");
        TTADInspireAdListener tTADInspireAdListener = listener;
        if (tTADInspireAdListener != null) {
            tTADInspireAdListener.onError();
        }
    }

    @Override
    public void onRewardVideoAdLoad(final TTRewardVideoAd ttRewardVideoAd) {
        Intrinsics.checkParameterIsNotNull(ttRewardVideoAd, "ttRewardVideoAd");
        // Request id of the last reported bar click, replaced each time one passes.
        final Ref.ObjectRef<String> requestId = new Ref.ObjectRef<>();
        requestId.element = "";
        ttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdClose() {
                TTADInspireAdListener listener = RewardVideoAdLoader.this.listener;
                if (listener != null) {
                    listener.onAdClose();
                }
            }

            @Override
            public void onAdShow() {
                TTADInspireAdListener listener = RewardVideoAdLoader.this.listener;
                if (listener != null) {
                    listener.onAdShow();
                }
            }

            @Override
            public void onAdVideoBarClick() {
                // A bar click with the same request_id as the last reported one is dropped, so
                // each request yields one onAdVideoBarClick; an absent request_id becomes "null"
                // and only the first click passes.
                if (Intrinsics.areEqual(requestId.element, String.valueOf(ttRewardVideoAd.getMediaExtraInfo().get("request_id")))) {
                    return;
                }
                requestId.element = String.valueOf(ttRewardVideoAd.getMediaExtraInfo().get("request_id"));
                TTADInspireAdListener listener = RewardVideoAdLoader.this.listener;
                if (listener != null) {
                    listener.onAdVideoBarClick();
                }
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                // The reward name and error message must be non-null; either one null throws
                // before the listener hears the verification.
                Intrinsics.checkParameterIsNotNull(rewardName, "s");
                Intrinsics.checkParameterIsNotNull(errorMsg, "s1");
                TTADInspireAdListener listener = RewardVideoAdLoader.this.listener;
                if (listener != null) {
                    // All five values go through unchanged; judging the reward is left to the
                    // listener.
                    listener.onRewardVerify(rewardVerify, rewardAmount, rewardName, errorCode, errorMsg);
                }
            }

            @Override
            public void onSkippedVideo() {
                TTADInspireAdListener listener = RewardVideoAdLoader.this.listener;
                if (listener != null) {
                    listener.onSkippedVideo();
                }
            }

            @Override
            public void onVideoComplete() {
                TTADInspireAdListener listener = RewardVideoAdLoader.this.listener;
                if (listener != null) {
                    listener.onVideoComplete();
                }
            }

            @Override
            public void onVideoError() {
                TTADInspireAdListener listener = RewardVideoAdLoader.this.listener;
                if (listener != null) {
                    // A playback error is reported through the same onError as a load failure, so
                    // the listener cannot tell them apart.
                    listener.onError();
                }
            }
        });
        // Shown in the activity given when the load started.
        ttRewardVideoAd.showRewardVideoAd(activity);
    }

    @Override
    public void onRewardVideoCached() {
    }

    @Override
    public void onRewardVideoCached(TTRewardVideoAd ad) {
    }

    public final Activity activity;
    public final TTADInspireAdListener listener;

    public RewardVideoAdLoader(TTADInspireAdListener tTADInspireAdListener, Activity activity) {
        this.listener = tTADInspireAdListener;
        this.activity = activity;
    }
}
