// Stand-in for the OpenInstall SDK's init task (obfuscated name c.f.a.b_2): creates the client,
// which marks the SDK initialised, and logs the app key it was given.
package c.f.a;

import android.content.Context;

import sdk.init.h;

public final class b_2 implements Runnable {
    private final String appKey;

    public b_2(Context context, a configuration, String appKey) {
        this.appKey = appKey;
    }

    @Override
    public void run() {
        c_2.a = new h();
        d.a.s.c_2.a("init " + appKey + " encrypt " + c_2.c);
    }
}
