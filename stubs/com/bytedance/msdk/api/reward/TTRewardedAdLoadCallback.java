// Stand-in for the GroMore mediation SDK's TTRewardedAdLoadCallback: the answer to a reward video load.
package com.bytedance.msdk.api.reward;

import com.bytedance.msdk.api.AdError;

public interface TTRewardedAdLoadCallback {
    void onRewardVideoAdLoad();
    void onRewardVideoLoadFail(AdError adError);
    void onRewardVideoCached();
}
