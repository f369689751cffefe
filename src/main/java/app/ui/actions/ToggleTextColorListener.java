/*
 * Click handler that switches the note editor's text colour between red and black, keeping the
 * current choice in its own isRed flag.
 */
package app.ui.actions;

import android.graphics.Color;
import android.view.View;

import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.NoteActivity;

public final class ToggleTextColorListener implements View.OnClickListener {
    /**
     * Starts false, so the first click sets red, the second sets black, and so on.
     */
    public boolean isRed;
    public final NoteActivity activity;

    public ToggleTextColorListener(NoteActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.editor.setTextColor(this.isRed ? Color.BLACK : Color.RED);
        this.isRed = !this.isRed;
    }
}
