/*
 * Click handler for dismissing the text-entry dialog in DocumentEditorActivity. It hides the soft
 * keyboard, collapses the text editing panel if it is showing, brings back the top and bottom
 * bars, and closes the dialog.
 */
package app.ui.actions;

import android.app.Dialog;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.DocumentEditorActivity;

public final class HidePanelListener implements View.OnClickListener {
    public final EditText editText;
    public final InputMethodManager inputMethodManager;
    public final DocumentEditorActivity activity;
    public final Dialog dialog;

    public HidePanelListener(DocumentEditorActivity activity, InputMethodManager inputMethodManager, EditText editText, Dialog dialog) {
        this.activity = activity;
        this.inputMethodManager = inputMethodManager;
        this.editText = editText;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        InputMethodManager inputMethodManager = this.inputMethodManager;
        // The manager may be null, in which case only the keyboard step is skipped and the rest
        // still runs.
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
        // Only a visible text panel is slid down; the colour, font and style sub-panels are hidden
        // first so none stays open once the bars return.
        if (this.activity.textPanel.getVisibility() == View.VISIBLE) {
            activity.colorPanel.setVisibility(View.GONE);
            activity.fontPanel.setVisibility(View.GONE);
            activity.stylePanel.setVisibility(View.GONE);
            activity.bottomBar.setVisibility(View.VISIBLE);
            activity.topBar.setVisibility(View.VISIBLE);
            activity.slideDownAnimation(activity.textPanel);
        }
        // The dialog is dismissed on every click, whether or not the panel was open.
        dialog.dismiss();
    }
}
