// Stand-in for the OpenInstall SDK's log (obfuscated name d.a.s.c_2), under the tag OpenInstall.
package d.a.s;

import android.util.Log;

public final class c_2 {
    public static final String TAG = "OpenInstall";

    private c_2() {
    }

    public static void a(String msg) {
        Log.i(TAG, msg);
    }

    public static void b(String msg) {
        Log.w(TAG, msg);
    }

    public static void c(String msg) {
        Log.w(TAG, msg);
    }
}
