package com.ixvavio.ttad.impl;

/**
 * Events of a Pangle reward video, as TTADNativeMethod reports them.
 */
public interface TTADInspireAdListener {
    void onAdClose();

    void onAdShow();

    void onAdVideoBarClick();

    void onError();

    void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int code, String msg);

    void onSkippedVideo();

    void onVideoComplete();

    void onVideoError();
}
