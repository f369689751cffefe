/*
 * Click handler for the note's rich editor: each click loads a javascript: URL that calls the
 * editor page's RE.setBullets function.
 */
package app.ui.actions;

import android.view.View;

import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.NoteActivity;

public final class BulletsListener implements View.OnClickListener {

    public final NoteActivity noteActivity;

    public BulletsListener(NoteActivity noteActivity) {
        this.noteActivity = noteActivity;
    }

    @Override
    public void onClick(View view) {
        noteActivity.richEditor.loadUrl("javascript:RE.setBullets();");
    }
}
