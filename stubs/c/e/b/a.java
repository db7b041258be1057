// Stand-in for the AppLog SDK's static state (obfuscated name c.e.b.a): the application, the
// configuration (a), the device record (b), the start state (c_4), the activity tracker (d), the
// engine (g) and whether events are collected (f). The app fills it when it starts AppLog.
package c.e.b;

import android.app.Application;

public final class a {
    public static Application e;
    public static x2 a;
    public static a3 b;
    public static v d;
    public static l0 g;
    public static int c_4;
    public static boolean f;

    private a() {
    }
}
