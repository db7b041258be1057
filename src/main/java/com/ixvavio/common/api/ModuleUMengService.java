/*
 * Declares an ARouter provider contract for statistics: initialize, flush pending data, and record
 * named events per activity.
 */
package com.ixvavio.common.api;

import android.app.Activity;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface ModuleUMengService extends IProvider {
  void initStatistics();
  void flushStatistics();
  void recordEvent(Activity act, String event);
}
