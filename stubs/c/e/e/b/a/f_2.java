// Stand-in for the engine-side helper (obfuscated name c.e.e.b.a.f_2). K0 evaluates a string in the
// game's JS; the stand-in engine has no script runtime, so it logs each string under the tag
// GameJS, which is what the game was told. g reads a value from the manifest's meta-data.
package c.e.e.b.a;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.Log;

public final class f_2 {
    public static final String TAG = "GameJS";

    private f_2() {
    }

    public static void K0(String js) {
        Log.i(TAG, js);
    }

    public static Object g(Context context, String key) {
        try {
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            return metaData == null ? null : metaData.get(key);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
