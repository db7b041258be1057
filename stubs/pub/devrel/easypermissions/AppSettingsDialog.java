// Stand-in for EasyPermissions' AppSettingsDialog: a dialog whose OK opens this app's page in the
// system settings for a result.
package pub.devrel.easypermissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Shows an alert whose OK opens this app's settings page for a result. Unlike EasyPermissions,
 * Cancel sends the host no result, and a title, rationale or button text left unset gets no
 * default.
 */
public final class AppSettingsDialog {
    private final Builder builder;

    private AppSettingsDialog(Builder builder) {
        this.builder = builder;
    }

    public void show() {
        final Activity host = builder.host;
        AlertDialog.Builder dialog = builder.themeResId > 0 ? new AlertDialog.Builder(host, builder.themeResId) : new AlertDialog.Builder(host);
        dialog.setTitle(builder.title)
                .setMessage(builder.rationale)
                .setCancelable(false)
                .setPositiveButton(builder.positiveButton, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        Intent settings = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", host.getPackageName(), null));
                        host.startActivityForResult(settings, builder.requestCode);
                    }
                })
                .setNegativeButton(builder.negativeButton, null)
                .show();
    }

    public static final class Builder {
        private final Activity host;
        private int themeResId = -1;
        private String rationale;
        private String title;
        private String positiveButton;
        private String negativeButton;
        /**
         * This defaults to 0 here, unlike EasyPermissions, whose builder defaults to its own
         * settings request code.
         */
        private int requestCode;

        public Builder(Activity host) {
            this.host = host;
        }

        public Builder setThemeResId(int themeResId) {
            this.themeResId = themeResId;
            return this;
        }

        public Builder setRationale(String rationale) {
            this.rationale = rationale;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setPositiveButton(String positiveButton) {
            this.positiveButton = positiveButton;
            return this;
        }

        public Builder setNegativeButton(String negativeButton) {
            this.negativeButton = negativeButton;
            return this;
        }

        public Builder setRequestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public AppSettingsDialog build() {
            return new AppSettingsDialog(this);
        }
    }
}
