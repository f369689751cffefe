/*
 * Closes the LanguageAct screen together with the activities below it in the task that share its
 * affinity.
 */
package ui;

import android.view.View;

import pdf.docscanner.documentscannerapp.fileconverter.premium.LanguageAct;

public final class LanguageExitClickListener implements View.OnClickListener {
    public final LanguageAct activity;

    public LanguageExitClickListener(LanguageAct languageAct) {
        this.activity = languageAct;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.activity.finishAffinity();
    }
}
