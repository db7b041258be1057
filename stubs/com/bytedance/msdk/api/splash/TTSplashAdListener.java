// Stand-in for the GroMore mediation SDK's TTSplashAdListener: told what happens to a shown splash ad.
package com.bytedance.msdk.api.splash;

public interface TTSplashAdListener {
    void onAdClicked();
    void onAdDismiss();
    void onAdShow();
    void onAdSkip();
}
