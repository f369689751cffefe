package app.dialogs;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_Frag.SettingActivity;
import pdf.docscanner.documentscannerapp.fileconverter.premium.R;

/**
 * Opens a share chooser with a text link to the app's Play Store page.
 */
public final class ShareAppClickListener implements View.OnClickListener {
    public final SettingActivity activity;

    public ShareAppClickListener(SettingActivity settingActivity) {
        this.activity = settingActivity;
    }

    @Override
    public void onClick(View view) {
        Context context = this.activity;
        try {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            intent.putExtra(Intent.EXTRA_SUBJECT, context.getString(R.string.pdf_author));
            // The message string is placed directly in front of the link, so any space between
            // them must be part of the string resource.
            intent.putExtra(Intent.EXTRA_TEXT,
                    context.getString(R.string.share_app_message) + "https://play.google.com/store/apps/details?id=" + context.getPackageName());
            context.startActivity(Intent.createChooser(intent, context.getString(R.string.share_app_chooser)));
        } catch (Exception e) {
            // Any failure is shown as a short toast with the exception message.
            Toast.makeText(context, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
