// Stand-in for EasyPermissions' AppSettingsDialog: a rationale dialog that opens the app's system settings (request code 16061).
package pub.devrel.easypermissions;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.Fragment;

public class AppSettingsDialog {
    public static final int DEFAULT_SETTINGS_REQ_CODE = 16061;

    private final Object host;
    private final Context context;
    private final String title;
    private final String rationale;
    private final String negativeButton;

    private AppSettingsDialog(Builder b) {
        host = b.host;
        context = b.context;
        title = b.title;
        rationale = b.rationale;
        negativeButton = b.negativeButton;
    }

    /**
     * A title or rationale that was never set stays null here, so the dialog shows no title or no
     * message. The library falls back to its own default title and rationale strings.
     */
    public void show() {
        new AlertDialog.Builder(context).setTitle(title).setMessage(rationale).setCancelable(false)
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", context.getPackageName(), null));
                        if (host instanceof Fragment) ((Fragment) host).startActivityForResult(intent, DEFAULT_SETTINGS_REQ_CODE);
                        else ((Activity) host).startActivityForResult(intent, DEFAULT_SETTINGS_REQ_CODE);
                    }
                })
                .setNegativeButton(negativeButton != null ? negativeButton : context.getString(android.R.string.cancel), null)
                .show();
    }

    public static class Builder {
        private final Object host;
        private final Context context;
        private String title;
        private String rationale;
        private String negativeButton;

        public Builder(Activity activity) {
            host = activity;
            context = activity;
        }

        public Builder(Fragment fragment) {
            host = fragment;
            context = fragment.getContext();
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setRationale(String rationale) {
            this.rationale = rationale;
            return this;
        }

        public Builder setNegativeButton(String text) {
            negativeButton = text;
            return this;
        }

        public AppSettingsDialog build() {
            return new AppSettingsDialog(this);
        }
    }
}
