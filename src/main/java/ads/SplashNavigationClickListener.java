package ads;

import android.view.View;

import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_A.SplashActivity;

/**
 * Continues the launch only when online. Offline, the dialog stays open and a notice is shown so
 * the user can tap again.
 */
public final class SplashNavigationClickListener implements View.OnClickListener {

    public final SplashActivity splashActivity;
    public final androidx.appcompat.app.AlertDialog dialog;

    public SplashNavigationClickListener(SplashActivity splashActivity, androidx.appcompat.app.AlertDialog dialog) {
        this.splashActivity = splashActivity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        ActivityLauncher launcher = SplashActivity.launcher;
        SplashActivity splashActivity = this.splashActivity;
        // The dialog is dismissed before continueLaunch so it is not left over the next screen.
        if (!SplashActivity.isOffline(splashActivity)) {
            dialog.dismiss();
            splashActivity.continueLaunch();
            return;
        }
        SplashActivity.showOfflineNotice(splashActivity);
    }
}
