/*
 * Writes a list of bitmaps as JPEG files under the app's external files directory and records them
 * in the database as one new group, with one document row per page. It then opens either the page
 * editor or the group screen. The constructor used fixes mode from the owner: 0 for
 * DocumentListFragment, 1 for DocumentsFragment and 2 for ToolsFragment. Every method switches on
 * mode to cast the owner and pick its database helper, dialog and launch call. AsyncTask calls
 * onPreExecute on the UI thread to set outputDir, doInBackground off that thread to save and
 * record pages, and onPostExecute back on the UI thread to dismiss the dialog and start the next
 * activity.
 */
package app.dialogs;

import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import androidx.fragment.app.Fragment;

import app.scan.AppState;
import app.model.PageItem;
import text.FileNameBuilder;
import pdf.docscanner.documentscannerapp.fileconverter.premium.R;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.GroupDocumentActivity;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.PhotoScannerActivity;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.SavedEditDocumentActivity;

public final class SaveImagesTask extends AsyncTask {
    /**
     * Pages to save, taken from the constructor. Null entries are skipped but still use up an
     * index, so for [a, null, b] the saved PageItems have positions 0 and 2.
     */
    public ArrayList bitmaps = new ArrayList<>();
    /**
     * True opens SavedEditDocumentActivity after saving, false opens GroupDocumentActivity; the
     * mode 0 constructor always sets true.
     */
    public final boolean openEditor;
    /**
     * Fixed by the constructor; the switches treat any value other than 0 and 1 as the
     * ToolsFragment case.
     */
    public final int mode;
    /**
     * Set once, with the page at index 0, to the formatted date stored in the AllDocs row.
     */
    public String dateText;
    /**
     * Set in onPreExecute before any page is written.
     */
    public File outputDir;
    /**
     * Overwritten for every page with "Doc_" plus System.currentTimeMillis(), so two pages written
     * within the same millisecond get the same name.
     */
    public String docName;
    /**
     * Built at index 0 and reused by every later page, so all pages of one run go into one group.
     */
    public String groupName;
    /**
     * One PageItem per saved page in input order; onPostExecute hands the list to the editor and
     * reads its first entry.
     */
    public final ArrayList savedImages = new ArrayList<>();
    /**
     * Held as Fragment and cast back by mode, so each constructor's owner type and mode value must
     * stay paired.
     */
    public final Fragment owner;

    /**
     * Mode 0 takes no openEditor argument and always opens the editor.
     */
    public SaveImagesTask(DocumentListFragment fragment, ArrayList bitmaps) {
        this.mode = 0;
        this.owner = fragment;
        this.bitmaps = bitmaps;
        this.openEditor = true;
    }

    /**
     * Mode 1; the caller chooses between the editor and the group screen.
     */
    public SaveImagesTask(DocumentsFragment fragment, ArrayList bitmaps, boolean openEditor) {
        this.mode = 1;
        this.owner = fragment;
        this.bitmaps = bitmaps;
        this.openEditor = openEditor;
    }

    /**
     * Mode 2, the ToolsFragment case; the caller chooses between the editor and the group screen.
     */
    public SaveImagesTask(ToolsFragment fragment, ArrayList bitmaps, boolean openEditor) {
        this.mode = 2;
        this.owner = fragment;
        this.bitmaps = bitmaps;
        this.openEditor = openEditor;
    }

    @Override
    public final void onPreExecute() {
        switch (this.mode) {
            case 0:
                super.onPreExecute();
                this.outputDir = ((DocumentListFragment) this.owner).requireContext()
                        .getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                break;

            case 1:
                super.onPreExecute();
                this.outputDir = ((DocumentsFragment) this.owner).requireContext()
                        .getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
                break;

            default:
                super.onPreExecute();
                this.outputDir = ((ToolsFragment) this.owner).requireContext()
                        .getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
                break;
        }
    }

    @Override
    public final Object doInBackground(Object[] params) {
        // Pages come from the list given to the constructor, not from the execute arguments
        // (callers that pass one bitmap through raw varargs hand over an Object[]).
        switch (this.mode) {
            // The three cases differ only in the owner type and its helper field (databaseHelper
            // in mode 1, dbHelper otherwise), so a change to one case needs the same change in the
            // others.
            case 0:
                int index = 0;
                while (index < this.bitmaps.size()) {
                    if (this.bitmaps.get(index) != null) {
                        File imageFile = new File(this.outputDir,
                                FileNameBuilder.build(new StringBuilder(), ".jpg"));
                        try {
                            // Each page is written as JPEG at quality 100. If writing fails, the
                            // error is only logged and the page's database rows below are still
                            // added with this path.
                            FileOutputStream stream = new FileOutputStream(imageFile);
                            ((Bitmap) this.bitmaps.get(index))
                                    .compress(Bitmap.CompressFormat.JPEG, 100, stream);
                            stream.close();
                        } catch (Exception e) {
                            Log.d("ContentValues", "File not found: " + e.getMessage());
                        }

                        // Index 0 starts the group. groupName is the scanner_folder_name string
                        // followed by the date formatted with "_ddMMHHmmss", and dateText uses
                        // "yyyy-MM-dd  hh:mm a".
                        if (index == 0) {
                            DocumentListFragment fragment = (DocumentListFragment) this.owner;
                            this.groupName = fragment.getString(R.string.scanner_folder_name) +
                                    AppState.formatDate("_ddMMHHmmss");
                            this.dateText = AppState.formatDate("yyyy-MM-dd  hh:mm a");
                            this.docName = "Doc_" + System.currentTimeMillis();
                            // Three writes happen in this order: the group is created, then an
                            // AllDocs row with name, date, the current AppState.currentTag and
                            // this page's path as first_image, then this page's own row.
                            fragment.dbHelper.createGroup(this.groupName);
                            String imagePath = imageFile.getPath();
                            String tag = AppState.currentTag;
                            SQLiteDatabase writableDatabase = fragment.dbHelper.getWritableDatabase();
                            ContentValues values = new ContentValues();
                            values.put("name", this.groupName);
                            values.put("date", this.dateText);
                            values.put("tag", tag);
                            values.put("first_image", imagePath);
                            writableDatabase.insert("AllDocs", null, values);
                            // The writable handle opened for the AllDocs insert is closed before
                            // addDocument goes through the helper again.
                            writableDatabase.close();
                            fragment.dbHelper.addDocument(this.groupName, imageFile.getPath(),
                                    this.docName, fragment.getString(R.string.default_category));
                            // position is the page's index in bitmaps, which onPostExecute passes
                            // on to the editor.
                            this.savedImages.add(new PageItem((Bitmap) this.bitmaps.get(index),
                                    this.docName, index));
                        } else {
                            // Later pages reuse groupName and dateText from index 0 and add only a
                            // page row, with no new AllDocs row.
                            DocumentListFragment fragment = (DocumentListFragment) this.owner;
                            this.docName = "Doc_" + System.currentTimeMillis();
                            fragment.dbHelper.addDocument(this.groupName, imageFile.getPath(),
                                    this.docName, fragment.getString(R.string.default_category));
                            this.savedImages.add(new PageItem((Bitmap) this.bitmaps.get(index),
                                    this.docName, index));
                        }
                    }
                    ++index;
                }
                break;

            // Same steps as mode 0, against DocumentsFragment.databaseHelper.
            case 1:
                int index2 = 0;
                while (index2 < this.bitmaps.size()) {
                    if (this.bitmaps.get(index2) != null) {
                        File imageFile = new File(this.outputDir,
                                FileNameBuilder.build(new StringBuilder(), ".jpg"));
                        try {
                            FileOutputStream stream = new FileOutputStream(imageFile);
                            ((Bitmap) this.bitmaps.get(index2)).compress(Bitmap.CompressFormat.JPEG, 100,
                                    stream);
                            stream.close();
                        } catch (Exception e) {
                            Log.d("ContentValues", "File not found: " + e.getMessage());
                        }

                        if (index2 == 0) {
                            DocumentsFragment fragment = (DocumentsFragment) this.owner;
                            this.groupName = fragment.getString(R.string.scanner_folder_name) +
                                    AppState.formatDate("_ddMMHHmmss");
                            this.dateText = AppState.formatDate("yyyy-MM-dd  hh:mm a");
                            this.docName = "Doc_" + System.currentTimeMillis();
                            fragment.databaseHelper.createGroup(this.groupName);
                            String imagePath = imageFile.getPath();
                            String tag = AppState.currentTag;
                            SQLiteDatabase writableDatabase = fragment.databaseHelper.getWritableDatabase();
                            ContentValues values = new ContentValues();
                            values.put("name", this.groupName);
                            values.put("date", this.dateText);
                            values.put("tag", tag);
                            values.put("first_image", imagePath);
                            writableDatabase.insert("AllDocs", null, values);
                            writableDatabase.close();
                            fragment.databaseHelper.addDocument(this.groupName, imageFile.getPath(),
                                    this.docName, fragment.getString(R.string.default_category));
                            this.savedImages.add(new PageItem((Bitmap) this.bitmaps.get(index2),
                                    this.docName, index2));
                        } else {
                            DocumentsFragment fragment = (DocumentsFragment) this.owner;
                            this.docName = "Doc_" + System.currentTimeMillis();
                            fragment.databaseHelper.addDocument(this.groupName, imageFile.getPath(),
                                    this.docName, fragment.getString(R.string.default_category));
                            this.savedImages.add(new PageItem((Bitmap) this.bitmaps.get(index2),
                                    this.docName, index2));
                        }
                    }
                    ++index2;
                }
                break;

            // Same steps, against ToolsFragment.dbHelper, with files going into the Documents
            // folder chosen in onPreExecute.
            default:
                int index3 = 0;
                while (index3 < this.bitmaps.size()) {
                    if (this.bitmaps.get(index3) != null) {
                        File imageFile = new File(this.outputDir,
                                FileNameBuilder.build(new StringBuilder(), ".jpg"));
                        try {
                            FileOutputStream stream = new FileOutputStream(imageFile);
                            ((Bitmap) this.bitmaps.get(index3)).compress(Bitmap.CompressFormat.JPEG, 100,
                                    stream);
                            stream.close();
                        } catch (Exception e) {
                            Log.d("ContentValues", "File not found: " + e.getMessage());
                        }

                        if (index3 == 0) {
                            ToolsFragment fragment = (ToolsFragment) this.owner;
                            this.groupName = fragment.getString(R.string.scanner_folder_name) +
                                    AppState.formatDate("_ddMMHHmmss");
                            this.dateText = AppState.formatDate("yyyy-MM-dd  hh:mm a");
                            this.docName = "Doc_" + System.currentTimeMillis();
                            fragment.dbHelper.createGroup(this.groupName);
                            String imagePath = imageFile.getPath();
                            String tag = AppState.currentTag;
                            SQLiteDatabase writableDatabase = fragment.dbHelper.getWritableDatabase();
                            ContentValues values = new ContentValues();
                            values.put("name", this.groupName);
                            values.put("date", this.dateText);
                            values.put("tag", tag);
                            values.put("first_image", imagePath);
                            writableDatabase.insert("AllDocs", null, values);
                            writableDatabase.close();
                            fragment.dbHelper.addDocument(this.groupName, imageFile.getPath(),
                                    this.docName, fragment.getString(R.string.default_category));
                            this.savedImages.add(new PageItem((Bitmap) this.bitmaps.get(index3),
                                    this.docName, index3));
                        } else {
                            ToolsFragment fragment = (ToolsFragment) this.owner;
                            this.docName = "Doc_" + System.currentTimeMillis();
                            fragment.dbHelper.addDocument(this.groupName, imageFile.getPath(), this.docName,
                                    fragment.getString(R.string.default_category));
                            this.savedImages.add(new PageItem((Bitmap) this.bitmaps.get(index3),
                                    this.docName, index3));
                        }
                    }
                    ++index3;
                }
                break;
        }
        // No result is passed on; onPostExecute reads savedImages and groupName from the fields.
        return null;
    }

    @Override
    public final void onPostExecute(Object result) {
        switch (this.mode) {
            case 0:
                super.onPostExecute(result);
                DocumentListFragment listFragment = (DocumentListFragment) this.owner;
                listFragment.progressDialog.dismiss();
                if (this.openEditor) {
                    ArrayList sharedItems = this.savedImages;
                    String group = this.groupName;
                    try {
                        // Pages reach the editor through this static field, which is set before
                        // the intent starts; the extras carry the group name and the first page's
                        // docName and position. With no saved page, get(0) throws, the catch
                        // swallows it and no editor opens.
                        PhotoScannerActivity.sharedItems = sharedItems;
                        Intent intent = new Intent(listFragment.requireContext(), SavedEditDocumentActivity.class);
                        intent.putExtra("edit_doc_group_name", group);
                        intent.putExtra("current_doc_name", ((PageItem) sharedItems.get(0)).docName);
                        intent.putExtra("position", ((PageItem) sharedItems.get(0)).position);
                        intent.putExtra("from", "PhotoScannerActivity");
                        listFragment.startActivity(intent);
                    } catch (Exception ex) {
                    }
                } else {
                    Intent intent = new Intent(listFragment.requireContext(), GroupDocumentActivity.class);
                    intent.putExtra("current_group", this.groupName);
                    listFragment.startActivity(intent);
                }
                break;

            case 1:
                super.onPostExecute(result);
                DocumentsFragment documentsFragment = (DocumentsFragment) this.owner;
                documentsFragment.loadingDialog.dismiss();
                if (this.openEditor) {
                    ArrayList sharedItems = this.savedImages;
                    String group = this.groupName;
                    try {
                        // Same hand-off as mode 0, but started for result 1155.
                        PhotoScannerActivity.sharedItems = sharedItems;
                        Intent intent = new Intent(documentsFragment.requireContext(), SavedEditDocumentActivity.class);
                        intent.putExtra("edit_doc_group_name", group);
                        intent.putExtra("current_doc_name", ((PageItem) sharedItems.get(0)).docName);
                        intent.putExtra("position", ((PageItem) sharedItems.get(0)).position);
                        intent.putExtra("from", "PhotoScannerActivity");
                        documentsFragment.startActivityForResult(intent, 1155);
                    } catch (Exception ex) {
                    }
                } else {
                    Intent intent = new Intent(documentsFragment.requireContext(), GroupDocumentActivity.class);
                    intent.putExtra("current_group", this.groupName);
                    documentsFragment.startActivityForResult(intent, 1155);
                }
                break;

            default:
                super.onPostExecute(result);
                ToolsFragment toolsFragment = (ToolsFragment) this.owner;
                toolsFragment.progressDialog.dismiss();
                if (this.openEditor) {
                    ArrayList sharedItems = this.savedImages;
                    String group = this.groupName;
                    try {
                        // Same hand-off, started for result 7800.
                        PhotoScannerActivity.sharedItems = sharedItems;
                        Intent intent = new Intent(toolsFragment.requireContext(), SavedEditDocumentActivity.class);
                        intent.putExtra("edit_doc_group_name", group);
                        intent.putExtra("current_doc_name", ((PageItem) sharedItems.get(0)).docName);
                        intent.putExtra("position", ((PageItem) sharedItems.get(0)).position);
                        intent.putExtra("from", "PhotoScannerActivity");
                        toolsFragment.startActivityForResult(intent, 7800);
                    } catch (Exception ex) {
                    }
                } else {
                    Intent intent = new Intent(toolsFragment.requireContext(), GroupDocumentActivity.class);
                    intent.putExtra("current_group", this.groupName);
                    toolsFragment.startActivityForResult(intent, 7800);
                }
                break;
        }
    }
}
