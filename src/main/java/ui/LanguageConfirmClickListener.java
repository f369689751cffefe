package ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.google.android.gms.internal.ads.uj;

import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_A.MyApplication;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.MainActivity;
import pdf.docscanner.documentscannerapp.fileconverter.premium.LanguageAct;

import runtime.Logger2;

/**
 * Saves the chosen language and, on first launch only, moves on to the main screen.
 */
public final class LanguageConfirmClickListener implements View.OnClickListener {
    public final LanguageAct activity;

    public LanguageConfirmClickListener(LanguageAct languageAct) {
        this.activity = languageAct;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        Context context = MyApplication.appContext;
        String code = LanguageAct.selectedLanguageCode;
        // Fails fast with a NullPointerException if the application context has not been set.
        context.getClass();
        // Rejects a null selected language code before it is stored.
        Logger2.checkParameter("code", code);
        SharedPreferences.Editor edit = context.getSharedPreferences("Language_preference", Context.MODE_PRIVATE).edit();
        edit.putString("lan_code", code);
        // apply writes asynchronously, so the value may not be on disk yet when the next screen
        // starts.
        edit.apply();
        LanguageAct languageAct = this.activity;
        uj mPref = new uj(languageAct);
        // The flag defaults to true, so a missing entry counts as a first run.
        if (((SharedPreferences) mPref.s).getBoolean("isFirstTime", true)) {
            uj mPref2 = new uj(languageAct);
            SharedPreferences.Editor editor = (SharedPreferences.Editor) mPref2.r;
            // Cleared before navigating so the main screen is opened from here only once.
            editor.putBoolean("isFirstTime", false);
            editor.apply();
            languageAct.startActivity(new Intent(languageAct, MainActivity.class));
            // When the flag is already false, the activity stays open after saving.
            languageAct.finish();
        }
    }
}
