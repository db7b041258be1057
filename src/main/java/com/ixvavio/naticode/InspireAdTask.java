/*
 * Runnable that GMNativeMethod.showInspireAd posts to the UI thread to show a rewarded ad for one
 * key. It reuses the controller cached under the key in InspireAdManager.rewardAdMap, or builds a
 * new controller from its fields that loads and then shows. In both cases a RewardTaskListener
 * made from this task becomes the controller's listener.
 */
package com.ixvavio.naticode;

import app.elnoto.bridge.InspireAdManager;
import app.contract.ServiceMarker;
import app.ad.mediation.RewardAdController;

import java.util.HashMap;

/**
 * 展示激励视频广告的任务
 */
public final class InspireAdTask implements Runnable {
    public final String key;
    public final String codeId;
    public final String userId;
    public final String extra;

    public InspireAdTask(String key, String codeId, String userId, String extra) {
        this.key = key;
        this.codeId = codeId;
        this.userId = userId;
        this.extra = extra;
    }

    @Override
    public void run() {
        ServiceMarker listener = new RewardTaskListener(this);
        HashMap<String, RewardAdController> rewardAdMap = InspireAdManager.rewardAdMap;
        RewardAdController rewardAd = rewardAdMap.get(key);
        if (rewardAd != null) {
            rewardAd.listener = listener;
            rewardAd.showAd();
            // After showAd the cached controller stays in the map only if loadState is 1. Any
            // other state removes it, so the next show for this key builds a new controller.
            if (rewardAd.loadState != 1) {
                rewardAdMap.remove(key);
            }
        } else {
            RewardAdController newRewardAd = new RewardAdController();
            newRewardAd.activity = GMNativeMethod.appActivity;
            newRewardAd.codeId = codeId;
            newRewardAd.userId = userId;
            newRewardAd.extraData = extra;
            newRewardAd.listener = listener;
            newRewardAd.loadAndShow();
        }
    }
}
