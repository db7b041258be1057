/*
 * Declares an ARouter provider contract for a native bridge: one init call, then result callbacks
 * for ads, login, sharing, image saving and screen state, mostly as strings.
 */
package com.ixvavio.common.api;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ModuleNativeService extends IProvider {
  void initBridge();
  void bannerAdResult(String result);
  void splashAdResult(String result);
  void wxLoginInfoResult(String result);
  void nativeAdResult(String result);
  void saveImageResult(int result);
  void screenAdResult(String result);
  void screenStateResult(int result);
  void wxShareResult(String result);
  void inspireAdResult(String codeId, String result);
}
