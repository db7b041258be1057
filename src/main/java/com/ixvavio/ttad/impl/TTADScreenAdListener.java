package com.ixvavio.ttad.impl;

/**
 * Events of a Pangle full-screen video, as TTADNativeMethod reports them.
 */
public interface TTADScreenAdListener {
    void onAdClose();

    void onAdShow();

    void onAdVideoBarClick();

    void onError();

    void onSkippedVideo();

    void onVideoComplete();
}
