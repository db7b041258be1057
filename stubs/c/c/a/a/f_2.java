// Stand-in for the permission-result helper (obfuscated name c.c.a.a.f_2): one result code for a
// whole request, 104 when every permission was granted, else 103 (no results count as denied).
package c.c.a.a;

import android.content.pm.PackageManager;

public final class f_2 {
    private f_2() {
    }

    public static String b(int[] grantResults) {
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            granted &= result == PackageManager.PERMISSION_GRANTED;
        }
        return String.valueOf(granted ? 104 : 103);
    }
}
