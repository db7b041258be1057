package com.ixvavio.naticode;

import app.contract.ServiceMarker;

/**
 * The listener a reward task hands to RewardAdController; the controller reports each event under
 * the task's code id.
 */
public final class GMNativeMethod$RewardTask$RewardListener implements ServiceMarker {
    public final InspireAdTask this$0;

    public GMNativeMethod$RewardTask$RewardListener(InspireAdTask task) {
        this.this$0 = task;
    }
}
