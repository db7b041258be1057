/*
 * Declares an ARouter provider contract for ad services that initializes ads, loads a reward ad
 * tied to a user and callback API, and shows banners.
 */
package com.ixvavio.common.api;

import android.app.Activity;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ModuleElnoToService extends IProvider {
  void initAds();
  void loadRewardAd(Activity act, String adId, String userId, String rewardName,
      String adVideoRewardCallBackApi);
  void showBannerAd(Activity act, FrameLayout adContainer);
}
