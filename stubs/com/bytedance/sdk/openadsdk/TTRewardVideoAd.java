// Stand-in for the Pangle ad SDK's TTRewardVideoAd: a placeholder reward video (orange block) that grants
// the slot's reward when it plays to its end.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

import java.util.Map;

/**
 * Grants the slot's reward, always verified, only when the placeholder ends by itself;
 * onVideoError, which the real SDK calls on playback failure, never fires.
 */
public final class TTRewardVideoAd {
    final String requestId = StubAdNative.newRequestId("reward video");
    private final StubVideo video;
    private RewardAdInteractionListener listener;

    TTRewardVideoAd(AdSlot slot) {
        video = new StubVideo("reward video " + requestId, 0xFFEF6C00, "Reward video", event -> {
            RewardAdInteractionListener l = listener;
            if (l == null) {
                return;
            }
            switch (event) {
                case "onAdShow" -> l.onAdShow();
                case "onAdVideoBarClick" -> l.onAdVideoBarClick();
                case "onSkippedVideo" -> l.onSkippedVideo();
                case "onAdClose" -> l.onAdClose();
                default -> {
                    l.onRewardVerify(true, slot.rewardAmount, slot.rewardName, 0, "");
                    l.onVideoComplete();
                }
            }
        });
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        video.show(activity);
    }

    public Map<String, Object> getMediaExtraInfo() {
        return StubAdNative.mediaExtra(requestId);
    }

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg);

        void onSkippedVideo();
    }
}
