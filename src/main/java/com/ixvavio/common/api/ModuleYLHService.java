/*
 * Declares an ARouter provider contract for ad services limited to initialization and showing an
 * interstitial ad in a container.
 */
package com.ixvavio.common.api;

import android.app.Activity;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ModuleYLHService extends IProvider {
  void initAds();
  void showInterstitialAd(Activity act, FrameLayout adContainer);
}
