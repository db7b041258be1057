/*
 * Keeps one process-wide stack of activities: the class initializer reads the instance built by
 * the nested Holder, which wraps a fresh empty Stack, and remove takes an activity back out,
 * ignoring null.
 */
package app.activity;

import android.app.Activity;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.Stack;

public final class ActivityStack {
    public static final ActivityStack Companion = null;
    public static final ActivityStack instance;

    static {
        Holder holder = Holder.INSTANCE;
        instance = Holder.instance;
    }

    public static final class Holder {
        public static final Holder INSTANCE = null;
        public static final ActivityStack instance = new ActivityStack(new Stack<>(), null);
    }

    /**
     * 移除一个栈中的Activity
     *
     * @param activity activity
     */
    public final void remove(Activity activity) {
        if (activity != null) {
            // Stack.remove drops only the first entry equal to activity, so an activity pushed
            // twice leaves one copy behind.
            activities.remove(activity);
        }
    }

    public final Stack<Activity> activities;

    public ActivityStack(Stack<Activity> activities, DefaultConstructorMarker marker) {
        this.activities = activities;
    }
}
