/*
 * Connects a Files-tab sheet row to DocumentPrinter.printPdf, using the item's stored path as the
 * PDF to print.
 */
package fragments;

import android.view.View;
import android.widget.Toast;

import java.io.File;

import app.dialogs.DocumentListFragment;
import app.model.DocumentItem;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Print row of the Files tab's preview sheet: closes the sheet and prints the PDF file.
 */
public final class PdfPrintClickListener implements View.OnClickListener {
    public final DocumentListFragment fragment;
    public final DocumentItem item;
    public final BottomSheetDialog dialog;

    public PdfPrintClickListener(DocumentListFragment fragment, DocumentItem item, BottomSheetDialog dialog) {
        this.fragment = fragment;
        this.item = item;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // The sheet is closed first, so it is gone whether printing starts or fails.
        this.dialog.dismiss();
        try {
            DocumentPrinter.printPdf(this.fragment.requireContext(), new File(this.item.path));
        } catch (Exception e) {
            // Any exception raised while starting the print job is shown as a short toast with its
            // message.
            Toast.makeText(this.fragment.requireContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
