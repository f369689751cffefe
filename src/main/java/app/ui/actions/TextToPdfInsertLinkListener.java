/*
 * Shows a dialog asking for a link URL for the text-to-PDF editor. It fills the DialogParams of an
 * AlertDialogBuilder with a title, an EditText body and two buttons. Insert is wired to a
 * LinkInputListener that holds the editor's input extensions and the field. Cancel is wired to a
 * DialogButtonListener. A new dialog and field are built on every click.
 */
package app.ui.actions;

import android.text.InputType;
import android.view.View;
import android.widget.EditText;

import compat.DialogParams;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.TextToPDFActivity;
import richtext.DialogButtonListener;
import richtext.InputExtensions;
import richtext.LinkInputListener;
import dialogs.AlertDialogBuilder;

public final class TextToPdfInsertLinkListener implements View.OnClickListener {

    public final TextToPDFActivity activity;

    public TextToPdfInsertLinkListener(TextToPDFActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        InputExtensions inputExtensions = activity.editor.getInputExtensions();
        View editorView = inputExtensions.editorView;
        AlertDialogBuilder builder = new AlertDialogBuilder(editorView.getContext());
        // The builder's params are cast to DialogParams, so the fields set below must be the ones
        // that type declares.
        DialogParams params = (DialogParams) builder.params;
        params.title = "Add a Link";
        EditText editText = new EditText(editorView.getContext());
        editText.setHint("type the URL here");
        // A text field of the URI variation, which gives a keyboard suited to URLs.
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_URI);
        params.view = editText;
        // The listener receives the field itself rather than its text, because the text is still
        // empty at this point.
        LinkInputListener insertListener = new LinkInputListener(inputExtensions, 0, editText);
        params.positiveText = "Insert";
        params.positiveListener = insertListener;
        DialogButtonListener cancelListener = new DialogButtonListener(0);
        params.negativeText = "Cancel";
        params.negativeListener = cancelListener;
        builder.create()
                .show();
    }

}
