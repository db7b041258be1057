/*
 * Hosts the Cocos2d-x game surface and relays Android lifecycle, permission and intent events to
 * optional module services fetched from ServiceLocator, each skipped when null. onCreate stores
 * the instance statically, registers it with ActivityStack and GMNativeMethod, and lets any
 * present ad services draw into the inherited frame layout. It passes the launch intent to
 * handleIntent unless m.b().a("privacy", false) returns true. Permission denials may open an
 * app-settings dialog. Permission request codes 2 and 3 and activity result 10001 become result
 * strings for ServiceLocator.reportResult. Resume and pause go to the JLYQ service.
 */
package com.ixvavio.naticode;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.activity.ActivityStack;

import c.c.a.a.m;
import app.core.common.router.util.ServiceLocator;

import com.nb123123.zcfff.R;
import com.ixvavio.common.api.ModuleElnoToService;
import com.ixvavio.common.api.ModuleJLYQService;
import com.ixvavio.common.api.ModuleTTadService;
import com.ixvavio.common.api.ModuleWxService;
import com.ixvavio.common.api.ModuleYLHService;

import sdk.init.h;
import d.a.k$p;

import java.util.List;

import org.cocos2dx.lib.Cocos2dxActivity;
import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.helper.PermissionHelper;

public class AppActivity extends Cocos2dxActivity implements EasyPermissions.PermissionCallbacks {
  /**
   * Static handle to the most recently created instance, assigned in onCreate.
   */
  public static AppActivity activityInstance = null;

  /**
   * Empty anonymous instance put into the wake-up message built by handleIntent; onDestroy sets it
   * to null.
   */
  public c.f.a.d.c_2 permissionHelper = new c.f.a.d.c_2() {};

  @Override
  public void onPermissionsDenied(int pRequestCode, @NonNull List<String> pPerms) {
      // Reacts only when at least one denied permission is permanently denied; any other denial is
      // ignored here.
      PermissionHelper<? extends Activity> anyDenyPermanently = PermissionHelper.newInstance(this);
      boolean denyPermanently = false;
      // Stops at the first permanently denied permission, because one is enough to show the
      // dialog.
      for (String perm : pPerms) {
          boolean tempDenyPermanently = anyDenyPermanently.permissionPermanentlyDenied(perm);
          if (tempDenyPermanently) {
              denyPermanently = true;
              break;
          }
      }
      if (denyPermanently) {
          String hint = getString(R.string.permission_setting_title);
          String permissionSettingRationale = getString(R.string.permission_setting_rationale);
          // Falls back to the library's ask-again rationale when the app's rationale string is
          // empty.
          if (TextUtils.isEmpty(permissionSettingRationale)) {
              permissionSettingRationale = getString(R.string.rationale_ask_again);
          }
        String title = hint;
        String rationale = permissionSettingRationale;
        // The dialog uses 16061 as its request code; onActivityResult here acts only on 10001, so
        // closing the dialog triggers nothing extra.
        int requestCode = 16061;
        // Both buttons start null, so the checks below always replace them with the platform OK
        // and Cancel labels.
        String positiveButton = null;
        String negativeButton = null;
          int themeId = -1;


          if (TextUtils.isEmpty(title)) {
              title = getString(R.string.title_settings_dialog);
          }
          if (TextUtils.isEmpty(positiveButton)) {
              positiveButton = getString(android.R.string.ok);
          }
          if (TextUtils.isEmpty(negativeButton)) {
              negativeButton = getString(android.R.string.cancel);
          }
          AppSettingsDialog appSettingsDialog = new AppSettingsDialog.Builder(this)
                  .setThemeResId(themeId)
                  .setRationale(rationale)
                  .setTitle(title)
                  .setPositiveButton(positiveButton)
                  .setNegativeButton(negativeButton)
                  .setRequestCode(requestCode)
                  .build();
          appSettingsDialog.show();
      }
  }

    // Hands OpenInstall wake-up links to the SDK's handler.
    public void handleIntent(Intent intent) {
        // Copies the field before building the message, so the message carries whatever instance
        // is current at call time.
        c.f.a.d.c_2 permissionHelper = this.permissionHelper;
        boolean openInstallEnable = false;
        String defaultDomain = "openinstall.io|openlink.cc";
        // Nothing is done unless c.f.a.c_2.a() returns true.
        if (c.f.a.c_2.a()) {
            if (intent != null) {
                Uri data = intent.getData();
                if (data != null && data.getHost() != null) {
                    // sanDomains is always null here, so the default pipe-separated list is always
                    // the one used.
                    String sanDomains = null;
                    if (TextUtils.isEmpty(sanDomains)) {
                        sanDomains = defaultDomain;
                    }
                    // The split takes a regex, so the pipe is escaped. For example, host
                    // "app.openlink.cc" ends with "openlink.cc", which enables handling.
                    for (String san : sanDomains.split("\\|")) {
                        if (data.getHost().endsWith(san)) {
                            openInstallEnable = true;
                            break;
                        }
                    }
                }
            }
            // The intent is known to be non-null at this point, because the flag is only set
            // inside the null check above.
            if (openInstallEnable) {
                h openInstallClient = c.f.a.c_2.a;
                Uri data = intent.getData();
                d.a.s.c_2.a("decodeWakeUp");
                Handler handler = openInstallClient.b;
                Message message = Message.obtain();
                // Posts the URI and permissionHelper to openInstallClient.b as a message with what
                // set to 2.
                message.what = 2;
                message.obj = new k$p(data, null, permissionHelper);
                handler.sendMessage(message);
            }
        }
    }
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {

    }

    /**
     * Returns true when storage access is already held. Otherwise it starts a request with code 16
     * and returns false, and the grant arrives later in onRequestPermissionsResult.
     */
    public boolean checkStoragePermission() {
        String[] perms = {"android.permission.WRITE_EXTERNAL_STORAGE"};
        if (!EasyPermissions.hasPermissions(this, perms)) {
            String rationale = getString(R.string.hint_permission);
            EasyPermissions.requestPermissions(this, rationale, 16, perms);
            return false;
        } else {
            return true;
        }
    }

  @Override
  public Cocos2dxGLSurfaceView onCreateView() {
    // Requests an RGB565 configuration with no alpha, a 16-bit depth buffer and an 8-bit stencil
    // buffer.
    Cocos2dxGLSurfaceView view = new Cocos2dxGLSurfaceView(this);
    // TestCpp should create stencil buffer
    view.setEGLConfigChooser(5, 6, 5, 0, 16, 8);

    return view;
  }

  @Override
  public void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    // Links that arrive while the activity is running are always handled, with no privacy check as
    // in onCreate.
    handleIntent(intent);
  }

  @Override
  public void onPause() {
    super.onPause();
    ModuleJLYQService jlyqService = ServiceLocator.getJlyqService();
    if (jlyqService != null) {
        jlyqService.onPause(this);
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions,
                                         int[] grantResults) {
      super.onRequestPermissionsResult(requestCode, permissions, grantResults);
      // Every result goes to EasyPermissions first, code 16 included.
      EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
      // Code 16 checks only the first grant result and returns before the switch, so no result is
      // reported for it.
      if (requestCode == 16) {
          if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
              ModuleWxService wxService = ServiceLocator.getWxService();
              if (wxService != null) {
                  wxService.onStoragePermissionGranted();
              }
          }
          return;
      }
      String result;
      switch (requestCode) {
          case 2: {
              result = c.c.a.a.f_2.b(grantResults);
              break;
          }
          case 3: {
              // For example, a first result of PERMISSION_GRANTED reports "104", while an empty or
              // denied result reports "103".
              result = String.valueOf(grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED ? 104 : 103);
              break;
          }
          // Any other request code reports nothing.
          default: {
              return;
          }
      }
      ServiceLocator.reportResult(result);
  }

  @Override
  public void onResume() {
    super.onResume();
    ModuleJLYQService jlyqService = ServiceLocator.getJlyqService();
    if (jlyqService != null) {
     jlyqService.onResume(this);
    }
  }

    @Override
    public void onBackPressed(){
        // super is not called, so the default back handling is skipped and the event is only
        // logged.
        ServiceLocator.logEvent("onBackPressed()");

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Reports "105" when location is enabled and "106" otherwise. All other request codes
            // only reach super.
            case 10001:
                boolean isOpen = ServiceLocator.isLocationEnabled();
                ServiceLocator.reportResult(String.valueOf(isOpen ? 105 : 106));
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activityInstance = this;
        ModuleTTadService ttadService = ServiceLocator.getTTadService();
        if (ttadService != null) {
            // Each ad service that is present draws into the same mFrameLayout inherited from
            // Cocos2dxActivity, in the order splash, interstitial, banner.
            ttadService.showSplashAd(activityInstance, mFrameLayout);
        }
        ModuleYLHService ylhService = ServiceLocator.getYlhService();
        if (ylhService != null) {
            ylhService.showInterstitialAd(activityInstance, mFrameLayout);
        }
        ModuleElnoToService elnoToService = ServiceLocator.getElnoToService();
        if (elnoToService != null) {
            elnoToService.showBannerAd(activityInstance, mFrameLayout);
        }
        ActivityStack.instance.activities.add(this);

        GMNativeMethod.appActivity = this;
        // The launch intent is handled only when the privacy lookup returns false, which is also
        // its default.
        if (!m.b().a("privacy", false)) {
            handleIntent(getIntent());
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters from ActivityStack before super runs. After permissionHelper is set to null,
        // any later handleIntent call would put null into its message.
        ActivityStack.instance.remove(this);
        this.permissionHelper = null;
        super.onDestroy();
    }
}
