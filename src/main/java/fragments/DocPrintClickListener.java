package fragments;

import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;

import app.dialogs.DocumentsFragment;
import app.model.DocumentItem;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Print row of the Documents tab's preview sheet: closes the sheet and prints the document's
 * pages, one page image per sheet of paper.
 */
public final class DocPrintClickListener implements View.OnClickListener {
    public final DocumentsFragment fragment;
    public final String documentName;
    public final BottomSheetDialog dialog;

    public DocPrintClickListener(DocumentsFragment fragment, String documentName, BottomSheetDialog dialog) {
        this.fragment = fragment;
        this.documentName = documentName;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Dismissed before the work, so the sheet closes even when printing fails.
        this.dialog.dismiss();
        try {
            // Page tables are named after the document without spaces, as everywhere else.
            ArrayList<DocumentItem> pages = this.fragment.databaseHelper.getDocuments(this.documentName.replace(" ", ""));
            // Pages print in the order getDocuments returns them.
            ArrayList<String> paths = new ArrayList<>();
            for (DocumentItem page : pages) {
                paths.add(page.path);
            }
            // Page images that fail to decode are skipped by the printer without any message.
            DocumentPrinter.printImages(this.fragment.requireContext(), this.documentName, paths);
        } catch (Exception e) {
            // Any exception ends up here as a short toast, so the sheet action never crashes the
            // screen.
            Toast.makeText(this.fragment.requireContext(), e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
