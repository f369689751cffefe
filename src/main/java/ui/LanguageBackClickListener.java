/*
 * Routes a tap on the language screen's back control to the activity's standard back handling, so
 * it behaves like the system back button.
 */
package ui;

import android.view.View;

import pdf.docscanner.documentscannerapp.fileconverter.premium.LanguageActivity;

public final class LanguageBackClickListener implements View.OnClickListener {
    public final LanguageActivity activity;

    public LanguageBackClickListener(LanguageActivity languageActivity) {
        this.activity = languageActivity;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
