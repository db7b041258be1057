// Stand-in for the AppLog SDK's device record (obfuscated name c.e.b.a3): the package the events
// come from.
package c.e.b;

import android.app.Application;

public final class a3 {
    public final String packageName;

    public a3(Application application, x2 config) {
        this.packageName = application.getPackageName();
    }
}
