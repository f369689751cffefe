/*
 * Shares the app as plain text through a chooser. The subject comes from a string resource, and
 * the body is another string resource followed by the Play Store details link for this package.
 * Any failure shows a short toast with the exception message.
 */
package app.dialogs;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_Frag.SettingActivity;

public final class ShareAppClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public ShareAppClickListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public void onClick(View view) {
        Context context = this.activity;
        try {
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            intent.putExtra("android.intent.extra.SUBJECT", context.getString(2131951656));
            // The link has no separator in front of it, so the resource text must end with its own
            // spacing.
            intent.putExtra("android.intent.extra.TEXT",
                    context.getString(2131951849) + "https://play.google.com/store/apps/details?id=" + context.getPackageName());
            context.startActivity(Intent.createChooser(intent, context.getString(2131951695)));
        } catch (Exception e) {
            Toast.makeText(context, e.getMessage(), 0).show();
        }
    }
}
