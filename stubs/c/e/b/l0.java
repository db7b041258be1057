// Stand-in for the AppLog SDK's engine (obfuscated name c.e.b.l0). The report server can't be had:
// the engine logs that tracking started, with the app id and channel, under the tag AppLog.
package c.e.b;

import android.app.Application;
import android.util.Log;

public final class l0 {
    public static final String TAG = "AppLog";

    public l0(Application application, x2 config, a3 device) {
        Log.i(TAG, "start " + config.config.appId + " channel " + config.config.channel + " package " + device.packageName);
    }
}
