package ads;

import android.view.View;

import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_A.SplashActivity;

/**
 * Same as SplashNavigationClickListener: retrying while offline keeps the dialog open and shows
 * the notice again.
 */
public final class SplashRetryClickListener implements View.OnClickListener {

    public final SplashActivity splashActivity;
    public final androidx.appcompat.app.AlertDialog dialog;

    public SplashRetryClickListener(SplashActivity splashActivity, androidx.appcompat.app.AlertDialog dialog) {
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
