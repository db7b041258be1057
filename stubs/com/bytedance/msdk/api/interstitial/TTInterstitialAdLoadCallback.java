// Stand-in for the GroMore mediation SDK's TTInterstitialAdLoadCallback: the answer to an interstitial load.
package com.bytedance.msdk.api.interstitial;

import com.bytedance.msdk.api.AdError;

public interface TTInterstitialAdLoadCallback {
    void onInterstitialLoad();
    void onInterstitialLoadFail(AdError adError);
}
