// Stand-in for the AppLog SDK's configuration holder (obfuscated name c.e.b.x2).
package c.e.b;

import android.app.Application;

public final class x2 {
    public final Application application;
    public final g_2 config;

    public x2(Application application, g_2 config) {
        this.application = application;
        this.config = config;
    }
}
