package com.ixvavio.ttad.impl;

import android.view.View;

/**
 * Events of a Pangle express feed ad, as TTADNativeMethod reports them.
 */
public interface TTADNativeAdListener {
    void onAdClicked();

    void onAdShow();

    void onDislikeSelected();

    void onRenderFail();

    void onError();

    void onRenderSuccess(View view, float width, float height);
}
