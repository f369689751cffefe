package ads;

import android.view.View;

import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_A.SplashActivity;

/**
 * Both buttons of the splash's developer-options dialog: continues the launch only when online.
 * Offline, the dialog stays open and a notice is shown so the user can tap again.
 */
public final class ContinueLaunchClickListener implements View.OnClickListener {

    public final SplashActivity splashActivity;
    public final androidx.appcompat.app.AlertDialog dialog;

    public ContinueLaunchClickListener(SplashActivity splashActivity, androidx.appcompat.app.AlertDialog dialog) {
        this.splashActivity = splashActivity;
        this.dialog = dialog;
    }

    /**
     * Both dialog buttons share this listener, so they behave the same way.
     */
    @Override
    public void onClick(View view) {
        SplashActivity splashActivity = this.splashActivity;
        // The dialog is dismissed before continueLaunch so it is not left over the next screen.
        if (!SplashActivity.isOffline(splashActivity)) {
            dialog.dismiss();
            splashActivity.continueLaunch();
            return;
        }
        // Offline taps only show the notice and change nothing else, so each later tap checks the
        // connection again.
        SplashActivity.showOfflineNotice(splashActivity);
    }
}
