/*
 * Declares an ARouter provider contract for sharing: initialize, share web pages or images, open
 * mini programs, route incoming response intents to a listener, and resume after storage
 * permission.
 */
package com.ixvavio.common.api;

import android.content.Intent;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ModuleWxService extends IProvider {
  void initWx();
  void shareWebPage(String appId, String title, String des, String url, String imageUrl, boolean classify);
  void openMiniProgram(String smallId);
  void shareImage(String title, String des, String local, String localUrl, String smallId, boolean isSmallPro);
  void handleResponse(Intent data, Object listener);
  void onStoragePermissionGranted();
}
