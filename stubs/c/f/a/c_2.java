// Stand-in for the OpenInstall SDK's static state (obfuscated name c.f.a.c_2): the client once
// initialised (a) and the encrypt flag (c).
package c.f.a;

import sdk.init.h;

public final class c_2 {
    public static h a;
    public static Boolean c;

    private c_2() {
    }

    public static boolean a() {
        return a != null;
    }
}
