/*
 * Redo button for the note editor. It loads a javascript: URL into richEditor so the page's
 * RE.redo() runs.
 */
package app.ui.actions;

import android.view.View;

import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.NoteActivity;

public final class NoteRedoListener implements View.OnClickListener{
    public final NoteActivity activity;

    public NoteRedoListener(NoteActivity activity){
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        this.activity.richEditor.loadUrl("javascript:RE.redo();");
    }
}
