package com.ixvavio.common.api;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * ARouter provider interface; unlike the ad services, no method here receives an Activity.
 */
public interface ModuleNativeService extends IProvider {
  void initBridge();
  void notifyEvent(String eventName);
  void setUserId(String userId);
  void openUrl(String url);
  void copyToClipboard(String text);
  void setOrientation(int id);
  void showToast(String text);
  void setVolume(int volume);
  void saveString(String data);
  void putPreference(String data1, String data2);
}
