// Stand-in for EasyPermissions' PermissionHelper: a denied permission is permanently denied when
// the platform no longer asks to show a rationale for it.
package pub.devrel.easypermissions.helper;

import android.app.Activity;

public final class PermissionHelper<T extends Activity> {
    private final T host;

    private PermissionHelper(T host) {
        this.host = host;
    }

    public static <T extends Activity> PermissionHelper<T> newInstance(T host) {
        return new PermissionHelper<>(host);
    }

    public boolean permissionPermanentlyDenied(String perm) {
        return !host.shouldShowRequestPermissionRationale(perm);
    }
}
