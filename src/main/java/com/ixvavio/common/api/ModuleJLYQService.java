/*
 * Declares an ARouter provider contract for a login service: initialization, channel lookup, and
 * activity resume and pause hooks.
 */
package com.ixvavio.common.api;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ModuleJLYQService extends IProvider {
  void initLogin();
  String getChannel();
  void onResume(Activity act);
  void onPause(Activity act);
}
