package com.ixvavio.naticode;

import android.os.Looper;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests share: the game's activity started as the app starts it, the main looper run, the
 * lines a stand-in logged under its tag (the game's JS strings are under "GameJS"), and the views
 * the ad stand-ins show.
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

    public static void advance(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    /** The lines the ad stand-ins logged that start with prefix. */
    public static List<String> ads(String prefix) {
        List<String> lines = logs("AdSdkStub");
        lines.removeIf(line -> !line.startsWith(prefix));
        return lines;
    }

    /** The view under root labelled label: an ad block by its description, a control by its text. */
    public static View find(View root, String label) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, label, View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION | View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : found.get(0);
    }

    /** What the latest dialog shows, such as a full-screen ad. */
    public static View dialog() {
        return ShadowDialog.getLatestDialog().getWindow().getDecorView();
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
