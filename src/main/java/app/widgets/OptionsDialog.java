package app.widgets;

import android.app.AlertDialog;
import android.app.Dialog;

import app.ui.actions.TextToPdfClearListener;
import app.ui.actions.TextToPdfDividerListener;
import app.ui.actions.TextToPdfImagePickListener;
import app.ui.actions.TextToPdfInsertLinkListener;
import app.version.info.PendingTask;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.TextToPDFActivity;

/**
 * The "more" menu of the Text-to-PDF editor: insert an image, a link or a divider, or clear the
 * text. Each entry runs the same listener as its toolbar button. The task given by the caller is
 * kept as the dialog's owner and is not run by the dialog.
 */
public final class OptionsDialog {
    public final TextToPDFActivity activity;
    public final PendingTask dismissListener;
    public final Dialog dialog;

    public OptionsDialog(TextToPDFActivity activity, PendingTask dismissListener) {
        this.activity = activity;
        this.dismissListener = dismissListener;
        // The click index maps onto this order: 0 image, 1 link, 2 divider, 3 clear.
        String[] options = {"Insert image", "Insert link", "Insert divider", "Clear text"};
        // The dialog is only created here; nothing in this class shows it.
        this.dialog = new AlertDialog.Builder(activity)
                .setItems(options, (dialogInterface, which) -> {
                    // Each listener is called with a null view, so none of them may read its view
                    // argument.
                    switch (which) {
                        case 0:
                            new TextToPdfImagePickListener(activity).onClick(null);
                            break;
                        case 1:
                            new TextToPdfInsertLinkListener(activity).onClick(null);
                            break;
                        case 2:
                            new TextToPdfDividerListener(activity).onClick(null);
                            break;
                        // Index 3, and any index outside 0 to 2, clears the text.
                        default:
                            new TextToPdfClearListener(activity).onClick(null);
                            break;
                    }
                })
                .create();
    }
}
