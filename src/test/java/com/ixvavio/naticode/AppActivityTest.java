/*
 * Drives AppActivity under Robolectric to check how it asks for permissions and how it passes
 * permission and location results to the game. Each test builds a fresh activity through Run.game
 * and changes permission, rationale or location-provider state through Robolectric shadows. It
 * then calls the activity's callbacks directly. Finally it asserts on the last permission request,
 * the latest alert dialog, the next activity started for result, or the strings logged for the
 * game's JS. Expected dialog texts come from the app's string resources, so those assertions
 * follow any translation.
 */
package com.ixvavio.naticode;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.Settings;

import com.nb123123.zcfff.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppActivityTest {
    private static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    private static final int GRANTED = PackageManager.PERMISSION_GRANTED;
    private static final int DENIED = PackageManager.PERMISSION_DENIED;

    /**
     * The test application; its shadow grants or denies permissions, and the activity's permission
     * checks read that shadow state.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void storagePermissionIsCheckedThenAskedWithCode16() {
        AppActivity game = Run.game();
        // With the permission granted, the check returns true and records no request, so a granted
        // check does not prompt.
        shadowOf(app).grantPermissions(STORAGE);
        assertTrue(game.checkStoragePermission());
        assertNull(shadowOf(game).getLastRequestedPermission());

        shadowOf(app).denyPermissions(STORAGE);
        assertFalse(game.checkStoragePermission());
        // Once the permission is denied, the same call returns false and requests the single
        // storage permission under code 16.
        ShadowActivity.PermissionsRequest request = shadowOf(game).getLastRequestedPermission();
        assertEquals(16, request.requestCode);
        assertEquals(Collections.singletonList(STORAGE), Arrays.asList(request.requestedPermissions));
    }

    @Test
    public void permanentDenialOffersTheAppSettings() {
        AppActivity game = Run.game();

        // The rationale flag is left at the package manager shadow's default of false. The
        // activity therefore treats this location denial as one the system will not ask again, and
        // offers the settings screen.
        game.onRequestPermissionsResult(3, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{DENIED});

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(app.getString(R.string.permission_setting_title), shadowOf(dialog).getTitle().toString());
        assertEquals(app.getString(R.string.permission_setting_rationale), shadowOf(dialog).getMessage().toString());
        assertEquals(app.getString(android.R.string.ok), dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
        assertEquals(app.getString(android.R.string.cancel), dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString());

        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // AlertDialog delivers button clicks through a posted message, so the looper must run
        // before the started activity is recorded.
        Run.idle();
        ShadowActivity.IntentForResult settings = shadowOf(game).getNextStartedActivityForResult();
        // 16061 is the request code the activity uses for the settings screen. The data URI names
        // this app's own package, so settings opens on its details page.
        assertEquals(16061, settings.requestCode);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        assertEquals(Uri.fromParts("package", app.getPackageName(), null), settings.intent.getData());
    }

    @Test
    public void denialThatMayBeAskedAgainShowsNoSettingsDialog() {
        AppActivity game = Run.game();
        // With the rationale flag set for fine location, the denial counts as one that can be
        // asked again, so no dialog appears.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true);

        game.onRequestPermissionsResult(3, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{DENIED});

        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void permissionAndLocationResultsReachTheGame() {
        AppActivity game = Run.game();
        String[] two = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
        LocationManager location = (LocationManager) app.getSystemService(Application.LOCATION_SERVICE);

        // Seven callbacks yield six strings, so one of them reports nothing. Before each of the
        // two 10001 activity results, the GPS and network provider flags are changed, and the two
        // results differ.
        game.onRequestPermissionsResult(2, two, new int[]{GRANTED, GRANTED});
        game.onRequestPermissionsResult(2, two, new int[]{GRANTED, DENIED});
        game.onRequestPermissionsResult(3, two, new int[]{GRANTED, DENIED});
        game.onRequestPermissionsResult(3, new String[0], new int[0]);
        game.onRequestPermissionsResult(7, two, new int[]{GRANTED, GRANTED});
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        game.onActivityResult(10001, 0, null);
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(location).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        game.onActivityResult(10001, 0, null);

        assertEquals(Arrays.asList("screenStateResult('104')", "screenStateResult('103')", "screenStateResult('104')",
                "screenStateResult('103')", "screenStateResult('105')", "screenStateResult('106')"), Run.js());
    }

    @Test
    public void backKeyOnlyLogs() {
        AppActivity game = Run.game();

        // Back does not finish the activity; it logs exactly one line under the ServiceLocator
        // tag.
        game.onBackPressed();

        assertFalse(game.isFinishing());
        assertEquals(Collections.singletonList("onBackPressed()"), Run.logs("ServiceLocator"));
    }
}
