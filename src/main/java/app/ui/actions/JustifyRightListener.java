/*
 * Toolbar click handler for the note editor: each click loads a javascript: URL into the rich
 * editor that calls its page's RE.setJustifyRight function.
 */
package app.ui.actions;

import android.view.View;

import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.NoteActivity;

public final class JustifyRightListener implements View.OnClickListener {

    public final NoteActivity noteActivity;

    public JustifyRightListener(NoteActivity noteActivity) {
        this.noteActivity = noteActivity;
    }

    @Override
    public void onClick(View view) {
        noteActivity.richEditor.loadUrl("javascript:RE.setJustifyRight();");
    }
}
