/*
 * Click handler tied to a bottom sheet that lets the user move one document into a folder. It
 * reads every AllDocs row on the calling thread and keeps the rows whose first-image column is
 * empty in the fragment's folders list. It then builds one radio button for each of those rows.
 * Picking, confirming, cancelling and making a new folder are each passed to separate listeners
 * that share the fragment, the database helper, the document and the dialog. The sheet closes once
 * the dialog is showing.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import java.util.ArrayList;

import androidx.core.content.ContextCompat;
import app.database.DocumentDatabase;
import app.model.DocumentItem;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import pdf.docscanner.documentscannerapp.fileconverter.premium.R;

/**
 * Opens a dialog listing the folders as radio buttons, to move the chosen document into one.
 */
public final class MoveToFolderDialogListener implements View.OnClickListener {
    public final DocumentsFragment fragment;
    public final DocumentItem document;

    /**
     * Sheet the click came from; it is dismissed after the dialog appears.
     */
    public final BottomSheetDialog sheet;

    public MoveToFolderDialogListener(DocumentsFragment documentsFragment, DocumentItem documentItem, BottomSheetDialog bottomSheetMenu) {
        this.fragment = documentsFragment;
        this.document = documentItem;
        this.sheet = bottomSheetMenu;
    }

    @Override
    public void onClick(View view) {
        final DocumentsFragment documentsFragment = this.fragment;
        // A folder picked in an earlier dialog is forgotten.
        documentsFragment.selectedFolder = "";
        Dialog dialog = new Dialog(documentsFragment.requireContext());
        dialog.requestWindowFeature(1);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.setContentView(R.layout.dialog_export_pdf);
        dialog.getWindow().setLayout(-1, -2);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        // One helper runs the query here and is also handed to MoveToFolderConfirmListener.
        DocumentDatabase documentDatabase = new DocumentDatabase(documentsFragment.requireContext(), 0);
        // The old list is emptied in place, and the assignment after the loop then replaces it, so
        // any holder of the old list sees it empty.
        documentsFragment.folders.clear();
        ArrayList folderRows = new ArrayList();
        // The query runs on the calling thread.
        Cursor cursor = documentDatabase.getReadableDatabase().rawQuery("SELECT  * FROM AllDocs", null);
        // An empty table skips the loop, which leaves folders empty and the radio group with no
        // buttons.
        if (cursor.moveToFirst()) {
            do {
                DocumentItem documentItem = new DocumentItem();
                // Columns by position: 0 is the id as text parsed to int, 1 the name, 2 the date,
                // 3 is read and dropped, and 4 is the first image path; an id that is not a number
                // throws NumberFormatException.
                documentItem.id = Integer.parseInt(cursor.getString(0));
                documentItem.name = cursor.getString(1);
                documentItem.date = cursor.getString(2);
                cursor.getString(3);
                String firstImage = cursor.getString(4);
                documentItem.path = firstImage;
                // only folders (rows with no first image) are offered
                if (firstImage.isEmpty()) {
                    folderRows.add(documentItem);
                }
            } while (cursor.moveToNext());
        }
        cursor.close();
        documentsFragment.folders = folderRows;
        RadioGroup radioGroup = (RadioGroup) dialog.findViewById(R.id.directorySelectorLinearLayout);
        LinearLayout newFolderRow = (LinearLayout) dialog.findViewById(R.id.saveLinearLayout);
        Typeface typeface = Typeface.createFromAsset(documentsFragment.requireContext().getAssets(), "inter_medium.ttf");
        for (int i = 0; i < documentsFragment.folders.size(); i++) {
            RadioButton radioButton = new RadioButton(documentsFragment.requireContext());
            radioButton.setText(((DocumentItem) documentsFragment.folders.get(i)).name);
            radioButton.setTypeface(typeface);
            radioButton.setTextSize(15.0f);
            radioButton.setTextColor(ContextCompat.getColor(documentsFragment.requireContext(), R.color.black));
            // Tint is black (-16777216) for the disabled state (-16842910 is the negated enabled
            // attribute) and colorPrimary for the enabled state.
            radioButton.setButtonTintList(new ColorStateList(new int[][]{new int[]{-16842910}, new int[]{android.R.attr.state_enabled}}, new int[]{-16777216, documentsFragment.getResources().getColor(R.color.colorPrimary)}));
            radioButton.invalidate();
            radioGroup.addView(radioButton);
        }
        // The check-change listener gets only the fragment, whose selectedFolder field holds the
        // pick.
        radioGroup.setOnCheckedChangeListener(new FolderRadioCheckedListener(documentsFragment));
        ((TextView) dialog.findViewById(R.id.btnOkExportPdf)).setOnClickListener(new MoveToFolderConfirmListener(documentsFragment, documentDatabase, this.document, dialog));
        ((ImageView) dialog.findViewById(R.id.cancelExportPdf)).setOnClickListener(new DismissDialogListener(dialog));
        // The new-folder row gets the document and the dialog, so a move can go into a folder made
        // on the spot.
        newFolderRow.setOnClickListener(new MoveToNewFolderListener(documentsFragment, this.document, dialog));
        dialog.show();
        this.sheet.dismiss();
    }
}
