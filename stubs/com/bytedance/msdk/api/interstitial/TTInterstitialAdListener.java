// Stand-in for the GroMore mediation SDK's TTInterstitialAdListener: told what happens to a shown interstitial.
package com.bytedance.msdk.api.interstitial;

public interface TTInterstitialAdListener {
    void onAdLeftApplication();
    void onAdOpened();
    void onInterstitialAdClick();
    void onInterstitialClosed();
    void onInterstitialShow();
}
