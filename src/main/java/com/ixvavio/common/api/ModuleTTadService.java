/*
 * Declares an ARouter provider contract for ad services: initialize once, show a splash ad in a
 * container, or load a counted feed ad reported through a callback.
 */
package com.ixvavio.common.api;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import app.common.ad.callback.SplashAdCallback;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ModuleTTadService extends IProvider {
  void initAds();
  void showSplashAd(Activity act, FrameLayout adContainer);
  void showFeedAd(Activity act, ViewGroup adContainer, String adId, int count, SplashAdCallback callback);
}
