/*
 * Note-editor toolbar handler that toggles strike-through by loading a javascript: URL calling
 * RE.setStrikeThrough() into richEditor.
 */
package app.ui.actions;

import android.view.View;

import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.NoteActivity;

public final class NoteStrikeThroughListener implements View.OnClickListener {
    public final NoteActivity activity;

    public NoteStrikeThroughListener(NoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        this.activity.richEditor.loadUrl("javascript:RE.setStrikeThrough();");
    }
}
