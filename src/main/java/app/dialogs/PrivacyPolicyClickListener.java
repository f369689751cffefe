/*
 * Opens the privacy policy URL from SplashActivity.privacyPolicy in any app that handles VIEW. If
 * none is installed it shows a long toast, and any exception is printed and reported with another
 * long toast.
 */
package app.dialogs;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_A.SplashActivity;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_Frag.SettingActivity;

public final class PrivacyPolicyClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public PrivacyPolicyClickListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public void onClick(View view) {
        Context context = this.activity;
        try {
            String url = SplashActivity.privacyPolicy;
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(url));
            // Checking resolveActivity first avoids the ActivityNotFoundException that
            // startActivity throws when no app can handle the intent.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            } else {
                Toast.makeText(context, "No application found to open the link.", 1).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(context, "Error opening privacy policy.", 1).show();
        }
    }
}
