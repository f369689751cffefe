package ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_A.MyApplication;
import pdf.docscanner.documentscannerapp.fileconverter.premium.LanguageActivity;

import runtime.Logger2;

/**
 * Stores the chosen language from LanguageActivity and closes that screen.
 */
public final class LanguageSaveClickListener implements View.OnClickListener {
    public final LanguageActivity activity;

    public LanguageSaveClickListener(LanguageActivity languageActivity) {
        this.activity = languageActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Context context = MyApplication.appContext;
        String code = LanguageActivity.selectedLanguageCode;
        // Fails fast with a NullPointerException if the application context has not been set.
        context.getClass();
        // Rejects a null selected code before it is stored.
        Logger2.checkParameter("code", code);
        SharedPreferences.Editor edit = context.getSharedPreferences("Language_preference", Context.MODE_PRIVATE).edit();
        edit.putString("lan_code", code);
        // Written asynchronously; the screen closes without waiting for the write.
        edit.apply();
        this.activity.finish();
    }
}
