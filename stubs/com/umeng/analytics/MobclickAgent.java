// Stand-in for UMeng's statistics SDK (MobclickAgent). The statistics service can't be had: each
// event is logged under the tag UMeng, maps sorted by key, so a run can read what was recorded.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public final class MobclickAgent {
    public static final String TAG = "UMeng";

    public enum PageMode {
        AUTO
    }

    private MobclickAgent() {
    }

    public static void setPageCollectionMode(PageMode mode) {
        Log.i(TAG, "pageMode " + mode);
    }

    public static void onEvent(Context context, String eventId) {
        Log.i(TAG, "event " + eventId);
    }

    public static void onEvent(Context context, String eventId, String label) {
        Log.i(TAG, "event " + eventId + " label " + label);
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> map) {
        Log.i(TAG, "eventObject " + eventId + " " + new TreeMap<>(map));
    }

    public static void onEventValue(Context context, String eventId, Map<String, String> map, int value) {
        Log.i(TAG, "eventValue " + eventId + " " + new TreeMap<>(map) + " value " + value);
    }

    public static void onProfileSignIn(String uid) {
        Log.i(TAG, "signIn " + uid);
    }

    public static void onProfileSignOff() {
        Log.i(TAG, "signOff");
    }

    public static void setFirstLaunchEvent(Context context, List<String> eventIds) {
        Log.i(TAG, "firstLaunchEvents " + eventIds);
    }
}
