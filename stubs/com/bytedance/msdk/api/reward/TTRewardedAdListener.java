// Stand-in for the GroMore mediation SDK's TTRewardedAdListener: told what happens to a shown reward video.
package com.bytedance.msdk.api.reward;

public interface TTRewardedAdListener {
    void onRewardClick();
    void onRewardVerify(RewardItem rewardItem);
    void onRewardedAdClosed();
    void onVideoComplete();
    void onVideoError();
    void onRewardedAdShow();
    void onSkippedVideo();
}
