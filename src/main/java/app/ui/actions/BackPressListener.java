/*
 * Click handler that forwards every click on its view to the held NoteActivity's onBackPressed,
 * acting as an on-screen back button.
 */
package app.ui.actions;

import android.view.View;

import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.NoteActivity;

public final class BackPressListener implements View.OnClickListener {
    public final NoteActivity activity;

    public BackPressListener(NoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
