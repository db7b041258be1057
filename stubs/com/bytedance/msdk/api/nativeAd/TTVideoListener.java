// Stand-in for the GroMore mediation SDK's TTVideoListener: told what a native ad's video does (the
// placeholder has no video, so it is never told anything).
package com.bytedance.msdk.api.nativeAd;

import com.bytedance.msdk.api.AdError;

public interface TTVideoListener {
    void onVideoCompleted();
    void onVideoError(AdError adError);
    void onVideoPause();
    void onVideoResume();
    void onVideoStart();
}
