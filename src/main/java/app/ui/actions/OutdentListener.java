/*
 * Click handler that runs the RE.setOutdent() script in the note editor by loading it into the
 * held activity's editor as a javascript: URL.
 */
package app.ui.actions;

import android.view.View;

import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.NoteActivity;

public final class OutdentListener implements View.OnClickListener {
    public final NoteActivity activity;

    public OutdentListener(NoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.editor.loadUrl("javascript:RE.setOutdent();");
    }
}
