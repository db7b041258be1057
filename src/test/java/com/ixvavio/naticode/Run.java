package com.ixvavio.naticode;

import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: the game's activity started as the app starts it, the main looper run, and
 * the lines a stand-in logged under its tag (the game's JS strings are under "GameJS").
 */
public final class Run {
    private Run() {
    }

    public static AppActivity game() {
        AppActivity activity = Robolectric.buildActivity(AppActivity.class).setup().get();
        idle();
        return activity;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static List<String> logs(String tag) {
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            lines.add(item.msg);
        }
        return lines;
    }

    public static List<String> js() {
        return logs(c.e.e.b.a.f_2.TAG);
    }
}
