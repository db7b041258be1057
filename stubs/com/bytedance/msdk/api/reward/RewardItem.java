// Stand-in for the GroMore mediation SDK's RewardItem: the reward a finished video earned.
package com.bytedance.msdk.api.reward;

public interface RewardItem {
    boolean rewardVerify();
}
