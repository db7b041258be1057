// Stand-in for the stored-settings utility (obfuscated name c.c.a.a.m): reads the app's
// SharedPreferences file "settings".
package c.c.a.a;

import android.content.Context;
import android.content.SharedPreferences;

import app.common.base.AppContext;

public final class m {
    public static final String NAME = "settings";
    private final SharedPreferences preferences;

    private m(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public static m b() {
        return new m(AppContext.context.getSharedPreferences(NAME, Context.MODE_PRIVATE));
    }

    public boolean a(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public String d(String key) {
        return preferences.getString(key, "");
    }
}
