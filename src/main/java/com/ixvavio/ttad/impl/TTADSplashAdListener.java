package com.ixvavio.ttad.impl;

/**
 * Events of a Pangle splash ad.
 */
public interface TTADSplashAdListener {
    void onAdShow();

    void onAdTimeOver();

    void onAdSkip();

    void onAdClicked();

    void onTimeout();

    void onError();
}
