/*
 * Inserts a to-do item into the note editor. It first runs RE.prepareInsert, then RE.setTodo with
 * the current time in milliseconds as its argument, both as javascript: URLs.
 */
package app.ui.actions;

import android.view.View;

import jp.wasabeef.richeditor.RichEditor;

import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.NoteActivity;

public final class TodoListener implements View.OnClickListener {

    public final NoteActivity noteActivity;

    public TodoListener(NoteActivity noteActivity) {
        this.noteActivity = noteActivity;
    }

    @Override
    public void onClick(View view) {
        RichEditor richEditor = noteActivity.richEditor;
        richEditor.loadUrl("javascript:RE.prepareInsert();");
        richEditor.loadUrl("javascript:RE.setTodo('" + System.currentTimeMillis() + "');");
    }
}
