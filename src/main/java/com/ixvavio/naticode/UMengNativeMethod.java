/*
 * Static wrappers that forward analytics events and profile sign-in and sign-off to MobclickAgent,
 * using the context in AppContext.context. The methods that take JSON parse it with Gson as a list
 * of UMengEvent and read each element's first component as a key or event ID and its second as a
 * value. Entries whose key is empty are skipped.
 */
package com.ixvavio.naticode;

import android.text.TextUtils;

import app.common.base.AppContext;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.umeng.analytics.MobclickAgent;
import com.ixvavio.umeng.model.UMengEvent;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * UMeng统计代码封装 提供原生统一调用入口
 */
public class UMengNativeMethod {


    /**
     * UMeng统计代码 - 统计事件 - onEvent
     */
    public static void umengOnEvent(String eventID) {
        AppContext context = AppContext.context;
        MobclickAgent.onEvent(context, eventID);
    }

    /**
     * UMeng统计代码 - 统计事件 - onEvent
     */
    public static void umengOnEvent(String eventID, String label) {
        AppContext context = AppContext.context;
        MobclickAgent.onEvent(context, eventID, label);
    }

    /**
     * UMeng统计代码 - 统计事件 - onEventObject
     */
    public static void umengOnEventObject(String eventID, String map) {
        AppContext context = AppContext.context;
        Type type = new TypeToken<List<UMengEvent>>() {
        }.getType();
        // Gson returns null for empty input, so the loop below then throws a NullPointerException;
        // malformed JSON throws from Gson itself.
        List<UMengEvent> mapList = new Gson().fromJson(map, type);
        Map<String, Object> maps = new HashMap<>();

        for (UMengEvent umEvent : mapList) {
            String key = umEvent.component1();
            Object value = umEvent.component2();
            if (!TextUtils.isEmpty(key)) {
                // For duplicate keys the later value wins. Null values are kept here, unlike in
                // umengOnEventValue.
                maps.put(key, value);
            }
        }
        MobclickAgent.onEventObject(context, eventID, maps);
    }

    /**
     * UMeng统计代码 - 统计事件 - onEventValue
     */
    public static void umengOnEventValue(String eventID, String map, String value) {
        AppContext context = AppContext.context;
        Type type = new TypeToken<List<UMengEvent>>() {
        }.getType();
        List<UMengEvent> mapList = new Gson().fromJson(map, type);
        Map<String, String> maps = new HashMap<>();
        for (UMengEvent umEvent : mapList) {
            String key = umEvent.component1();
            Object value1 = umEvent.component2();
            if (!TextUtils.isEmpty(key) && value1 != null) {
                // Values are sent as their toString(). Entries with a null value are dropped.
                maps.put(key, value1.toString());
            }
        }
        // value must parse as an int. Example: "3" is sent as 3, while "3.5" throws
        // NumberFormatException.
        MobclickAgent.onEventValue(context, eventID, maps, Integer.parseInt(value));
    }

    /**
     * UMeng统计代码 - 用户登录 - onProfileSignIn
     */
    public static void umengOnProfileSignIn(String uid) {
        MobclickAgent.onProfileSignIn(uid);
    }

    /**
     * UMeng统计代码 - 用户登出 - onProfileSignOff
     */
    public static void umengOnProfileSignOff() {
        MobclickAgent.onProfileSignOff();
    }

    /**
     * UMeng统计代码 - 首次启动上报事件 - setFirstLaunchEvent
     */
    public static void umengSetFirstLaunchEvent(String eventList) {
        AppContext context = AppContext.context;
        Type type = new TypeToken<List<UMengEvent>>() {
        }.getType();
        List<UMengEvent> list = new Gson().fromJson(eventList, type);
        List<String> eventIdList = new ArrayList<>();
        // Only each element's first component is used, as an event ID, and the second is ignored.
        // Empty IDs are skipped, and duplicates are kept in list order.
        for (UMengEvent event : list) {
            String id = event.component1();
            if (!TextUtils.isEmpty(id)) {
                eventIdList.add(id);
            }
        }
        MobclickAgent.setFirstLaunchEvent(context, eventIdList);
    }


}
