// Stand-in for UMeng's UMConfigure: logs the pre-init and init it is given under the tag UMeng.
package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

public final class UMConfigure {
    private static final String TAG = "UMeng";

    private UMConfigure() {
    }

    public static void preInit(Context context, String appKey, String channel) {
        Log.i(TAG, "preInit " + appKey + " channel " + channel);
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
        Log.i(TAG, "init " + appKey + " channel " + channel + " deviceType " + deviceType);
    }

    public static void setLogEnabled(boolean enabled) {
        Log.i(TAG, "logEnabled " + enabled);
    }
}
