// Stand-in for the AppLog SDK's log switch (b: the app is debuggable) and logger (a).
package c.e.b;

public final class v2 {
    public static boolean b;
    public static d_2 a;

    private v2() {
    }

    public static void a(String msg, Throwable throwable) {
        if (b && a != null) {
            a.a(msg, throwable);
        }
    }
}
