// Stand-in for the OpenInstall SDK's client (obfuscated name sdk.init.h). Its handler b takes
// message 2, a wake-up link with its listener. The OpenInstall server that would decode the link
// can't be had, so the handler logs the link it received under the tag OpenInstall.
package sdk.init;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import d.a.k$p;

public final class h {
    public final Handler b;

    public h() {
        this.b = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                if (msg.what == 2) {
                    d.a.s.c_2.a("wakeUp " + ((k$p) msg.obj).a);
                }
            }
        };
    }
}
