/*
 * Runs from an item's bottom-sheet menu and builds a plain dialog on the dialog_delete_document
 * layout, sized to full width and closable only through its two buttons. The menu is closed once
 * the dialog is showing. A File wrapping the item's path, the name field and the dialog go to the
 * confirm listener, which does the renaming; cancel only dismisses.
 */
package app.dialogs;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;

import app.model.DocumentItem;
import pdf.docscanner.documentscannerapp.fileconverter.premium.R;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Opens a rename dialog for the item's file, prefilled with its current name. Confirmation goes to
 * RenameFileConfirmListener.
 */
public final class RenameFileDialogListener implements View.OnClickListener {

    public final DocumentListFragment fragment;
    public final DocumentItem item;
    public final BottomSheetDialog popup;

    public RenameFileDialogListener(DocumentListFragment documentListFragment, DocumentItem item, BottomSheetDialog bottomSheetMenu) {
        this.fragment = documentListFragment;
        this.item = item;
        this.popup = bottomSheetMenu;
    }

    @Override
    public void onClick(View view) {
        String path = this.item.path;
        // Only wraps the path; nothing here checks that the file exists.
        File file = new File(path);
        // No full-screen style is passed, unlike the email and delete dialogs.
        Dialog dialog = new Dialog(this.fragment.getContext());
        dialog.requestWindowFeature(1);
        dialog.setContentView(R.layout.dialog_delete_document);
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setLayout(width, height);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        EditText newDocName = dialog.findViewById(R.id.newDocName);
        // getName yields the last path segment with its extension, e.g. a path ending in
        // /Scans/report.pdf prefills report.pdf.
        newDocName.setText(file.getName());
        // Puts the cursor after the last character, so typing extends the name rather than
        // replacing it.
        newDocName.setSelection(newDocName.length());
        TextView yes = dialog.findViewById(R.id.yes);

        // The same File object is passed on, so the confirm listener works on the path as it was
        // when the menu item was tapped.
        yes.setOnClickListener(new RenameFileConfirmListener(this.fragment, newDocName, file, dialog));
        TextView no = dialog.findViewById(R.id.no);

        no.setOnClickListener(new DismissDialogListener(dialog));
        dialog.show();

        this.popup.dismiss();
    }
}
