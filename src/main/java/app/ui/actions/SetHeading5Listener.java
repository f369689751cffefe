/*
 * Click handler that calls setHeading(5) on the held NoteActivity's editor, one of a set of
 * fixed-level heading buttons.
 */
package app.ui.actions;

import android.view.View;

import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.NoteActivity;

public final class SetHeading5Listener implements View.OnClickListener {
    public final NoteActivity activity;

    public SetHeading5Listener(NoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.editor.setHeading(5);
    }
}
