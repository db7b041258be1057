package com.ixvavio.naticode;

import app.contract.ServiceMarker;

/**
 * The listener a reward task hands to RewardAdController; the controller reports each event under
 * the task's code id.
 */
public final class RewardTaskListener implements ServiceMarker {
    public final InspireAdTask task;

    public RewardTaskListener(InspireAdTask task) {
        this.task = task;
    }
}
