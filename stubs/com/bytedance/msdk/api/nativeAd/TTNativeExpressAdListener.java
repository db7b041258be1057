// Stand-in for the GroMore mediation SDK's TTNativeExpressAdListener: told how a native ad renders and is used.
package com.bytedance.msdk.api.nativeAd;

import android.view.View;

public interface TTNativeExpressAdListener {
    void onAdClick();
    void onAdShow();
    void onRenderFail(View view, String message, int code);
    void onRenderSuccess(float width, float height);
}
