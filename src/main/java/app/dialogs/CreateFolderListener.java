/*
 * On confirm, reads and trims the name typed in the dialog; a blank name only shows a toast and
 * leaves the dialog open. Otherwise it calls ensureTag with the name and inserts an AllDocs row
 * stamped with the formatted current time and the tag AppState holds at that point. When a tag is
 * being moved, it then checks each of that tag's pages against the new name through countMatches.
 * Both branches end by starting a DocumentAsyncTask on the fragment and closing the dialog, after
 * the database connection has been closed.
 */
package app.dialogs;

import android.app.Dialog;
import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import java.util.ArrayList;

import app.scan.AppState;
import app.model.DocumentItem;
import pdf.docscanner.documentscannerapp.fileconverter.premium.R;

/**
 * Creates a folder row (one with no first image) from the name entered in the dialog. If
 * movingDocument is not empty, it may also delete that old tag.
 */
public final class CreateFolderListener implements View.OnClickListener {

    public final DocumentsFragment fragment;
    public final EditText nameField;
    /**
     * The tag being moved; an empty string takes the plain create branch. It must not be null,
     * since onClick calls isEmpty on it.
     */
    public final String movingDocument;
    public final Dialog dialog;

    public CreateFolderListener(DocumentsFragment documentsFragment, Dialog dialog, EditText et, String name) {
        this.fragment = documentsFragment;
        this.nameField = et;
        this.movingDocument = name;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Trimming makes a name of only spaces count as empty, and keeps surrounding spaces out of
        // the stored name.
        String docName = this.nameField.getText().toString().trim();
        if (!docName.isEmpty()) {

            // Two spaces separate date and time; hh is the 12-hour clock, so the trailing a marker
            // is what tells morning from evening.
            String pattern = "yyyy-MM-dd  hh:mm a";
            String date = AppState.formatDate(pattern);

            if (!this.movingDocument.isEmpty()) {

                this.fragment.databaseHelper.ensureTag(docName);

                // Read after ensureTag, so the row is filed under whatever tag AppState holds at
                // that moment, which need not be docName.
                String tagName = AppState.currentTag;
                SQLiteDatabase db = this.fragment.databaseHelper.getWritableDatabase();
                ContentValues values = new ContentValues();
                values.put("name", docName);
                values.put("date", date);
                values.put("tag", tagName);
                values.put("first_image", "");
                db.insert("AllDocs", null, values);
                db.close();

                ArrayList<DocumentItem> filteredDocsList = this.fragment.databaseHelper.getDocumentsByTag(this.movingDocument);

                // Starts false, so an old tag with no pages is never deleted: the loop body never
                // runs.
                boolean allExist = false;
                for (int i = 0; i < filteredDocsList.size(); i++) {
                    DocumentItem item = filteredDocsList.get(i);
                    String imagePath = item.path;
                    String pageName = item.name;

                    // Each page is checked with the new name, its image path, its page name and
                    // the empty app-bar string; a count of zero or less means that page was not
                    // found.
                    long matchCount = this.fragment.databaseHelper.countMatches(docName, imagePath, pageName, this.fragment.getString(R.string.appBarEmpty));

                    // With three pages where the second has no match, the loop stops at index 1
                    // with allExist false, and the old tag stays.
                    if (matchCount <= 0) {
                        allExist = false;
                        break;
                    } else {
                        allExist = true;
                    }
                }
                // True only when the list had pages and every page checked found at least one
                // match.
                if (allExist) {
                    Toast.makeText(this.fragment.getContext(), this.fragment.getString(R.string.emptyTagDeleted), Toast.LENGTH_SHORT).show();
                    this.fragment.databaseHelper.deleteTag(this.movingDocument);
                }
            }
            else
            {

                this.fragment.databaseHelper.ensureTag(docName);

                String tagName = AppState.currentTag;

                SQLiteDatabase db = this.fragment.databaseHelper.getWritableDatabase();
                ContentValues values = new ContentValues();
                values.put("name", docName);
                values.put("date", date);
                values.put("tag", tagName);
                values.put("first_image", "");

                db.insert("AllDocs", null, values);
                db.close();

            }

            // Started only after the insert has run and the connection is closed, in both
            // branches.
            new DocumentAsyncTask(this.fragment, 0).execute();
            this.dialog.dismiss();
        } else {
            // The dialog is not dismissed here, so the user can type a name and confirm again.
            Toast.makeText(this.fragment.getContext(), this.fragment.getString(R.string.nameRequired), Toast.LENGTH_SHORT).show();
        }
    }
}
