// Stand-in for the AppLog SDK's activity tracker (obfuscated name c.e.b.v). It records page enter
// and leave events, logged under the tag AppLog: a(...) opens a page record, kept in b while the
// page shows; a pause closes it into d. f holds the activities that left a page, so n marks
// whether a page is entered for the first time (1) or again (0).
package c.e.b;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.util.Log;

import java.util.HashSet;
import java.util.Set;

public final class v implements Application.ActivityLifecycleCallbacks {
    public static final class Page {
        public final String name;
        public final String title;
        public final long time;
        public final Page last;
        public int n;

        Page(String name, String title, long time, Page last) {
            this.name = name;
            this.title = title;
            this.time = time;
            this.last = last;
        }
    }

    public static Page b;
    public static Page d;
    public static final Set<Integer> f = new HashSet<>();

    /** The app passes null: it names no first page. */
    public v(Page first) {
        b = first;
    }

    public static Page a(String name, String title, long time, Page last) {
        Log.i(l0.TAG, "page enter " + name + (last == null ? "" : " from " + last.name));
        return new Page(name, title, time, last);
    }

    @Override
    public void onActivityPaused(Activity activity) {
        if (activity != null) {
            f.add(activity.hashCode());
        }
        if (b != null) {
            Log.i(l0.TAG, "page leave " + b.name + " after " + (System.currentTimeMillis() - b.time) + " ms");
            d = b;
            b = null;
        }
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        f.remove(activity.hashCode());
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
