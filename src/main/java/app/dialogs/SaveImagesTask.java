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

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.GroupDocumentActivity;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.PhotoScannerActivity;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.SavedEditDocumentActivity;

/**
 * Writes each bitmap as a JPEG, records all pages as one new group in the owner's database, then
 * opens the editor or the group view. mode fixes the owner type: 0 DocumentListFragment, 1
 * DocumentsFragment, any other ToolsFragment. Every branch casts owner to that type.
 */
public final class SaveImagesTask extends AsyncTask {
    /**
     * Null entries are skipped but still counted, so a PageItem's position is its index in this
     * list.
     */
    public ArrayList bitmaps = new ArrayList<>();
    public final boolean openEditor;
    public final int mode;
    public String dateText;
    public File outputDir;
    public String docName;
    public String groupName;
    public final ArrayList savedImages = new ArrayList<>();
    public final Fragment owner;

    /**
     * This owner always opens the editor afterwards.
     */
    public SaveImagesTask(DocumentListFragment fragment, ArrayList bitmaps) {
        this.mode = 0;
        this.owner = fragment;
        this.bitmaps = bitmaps;
        this.openEditor = true;
    }

    public SaveImagesTask(DocumentsFragment fragment, ArrayList bitmaps, boolean openEditor) {
        this.mode = 1;
        this.owner = fragment;
        this.bitmaps = bitmaps;
        this.openEditor = openEditor;
    }

    public SaveImagesTask(ToolsFragment fragment, ArrayList bitmaps, boolean openEditor) {
        this.mode = 2;
        this.owner = fragment;
        this.bitmaps = bitmaps;
        this.openEditor = openEditor;
    }

    @Override
    public final void onPreExecute() {
        // Modes 0 and 1 save into the app-specific Downloads folder, any other mode into
        // app-specific Documents.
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
    public final Object doInBackground(Object[] bp) {
        int mode = this.mode;
        // Pages come from the list given to the constructor, not from the execute arguments
        // (callers that pass one bitmap through raw varargs hand over an Object[]).
        Object[] bitmaps = bp;
        switch (mode) {
            case 0:
                int index = 0;
                while (index < this.bitmaps.size()) {
                    if (this.bitmaps.get(index) != null) {
                        // One file per page; the name comes from FileNameBuilder with a ".jpg"
                        // suffix.
                        File imageFile = new File(this.outputDir,
                                FileNameBuilder.build(new StringBuilder(), ".jpg"));
                        try {
                            // Written at JPEG quality 100. A failed write is only logged, and the
                            // database rows below are still added for this path.
                            FileOutputStream stream = new FileOutputStream(imageFile);
                            ((Bitmap) this.bitmaps.get(index))
                                    .compress(Bitmap.CompressFormat.JPEG, 100, stream);
                            stream.close();
                        } catch (Exception e) {
                            Log.d("ContentValues", "File not found: " + e.getMessage());
                        }

                        // Element 0 must be non-null. Only it creates the group and sets groupName
                        // and dateText, which later pages reuse.
                        if (index == 0) {
                            DocumentListFragment fragment1 = (DocumentListFragment) this.owner;
                            // The date suffix has one-second resolution, so two saves in the same
                            // second get the same group name.
                            this.groupName = fragment1.getString(2131951655) +
                                    AppState.formatDate("_ddMMHHmmss");
                            // Display date has two spaces between date and time and uses a 12-hour
                            // clock with an AM/PM marker.
                            this.dateText = AppState.formatDate("yyyy-MM-dd  hh:mm a");
                            // Each page gets its own document name from the current time in
                            // milliseconds.
                            this.docName = "Doc_" + System.currentTimeMillis();
                            // The group is created before its AllDocs row. The row's first_image
                            // is the first page's file path.
                            fragment1.dbHelper.createGroup(this.groupName);
                            String imagePath = imageFile.getPath();
                            String tag = AppState.currentTag;
                            SQLiteDatabase writableDatabase = fragment1.dbHelper.getWritableDatabase();
                            ContentValues values = new ContentValues();
                            values.put("name", this.groupName);
                            values.put("date", this.dateText);
                            values.put("tag", tag);
                            values.put("first_image", imagePath);
                            writableDatabase.insert("AllDocs", null, values);
                            // This handle is closed before addDocument, which goes back through
                            // the helper.
                            writableDatabase.close();
                            fragment1.dbHelper.addDocument(this.groupName, imageFile.getPath(),
                                    this.docName, fragment1.getString(2131951843));
                            // The list keeps the in-memory bitmap, not the file, for the editor.
                            this.savedImages.add(new PageItem((Bitmap) this.bitmaps.get(index),
                                    this.docName, index));
                        } else {
                            DocumentListFragment fragment2 = (DocumentListFragment) this.owner;
                            // groupName is not recomputed here, so later pages join the group made
                            // at element 0.
                            this.docName = "Doc_" + System.currentTimeMillis();
                            fragment2.dbHelper.addDocument(this.groupName, imageFile.getPath(),
                                    this.docName, fragment2.getString(2131951843));
                            this.savedImages.add(new PageItem((Bitmap) this.bitmaps.get(index),
                                    this.docName, index));
                        }
                    }
                    ++index;
                }
                break;

            // Same steps as mode 0, through DocumentsFragment's databaseHelper.
            case 1:
                int index2 = 0;
                while (index2 < this.bitmaps.size()) {
                    if (this.bitmaps.get(index2) != null) {
                        File imageFile2 = new File(this.outputDir,
                                FileNameBuilder.build(new StringBuilder(), ".jpg"));
                        try {
                            FileOutputStream stream2 = new FileOutputStream(imageFile2);
                            ((Bitmap) this.bitmaps.get(index2)).compress(Bitmap.CompressFormat.JPEG, 100,
                                    stream2);
                            stream2.close();
                        } catch (Exception e2) {
                            Log.d("ContentValues", "File not found: " + e2.getMessage());
                        }

                        if (index2 == 0) {
                            DocumentsFragment fragment3 = (DocumentsFragment) this.owner;
                            this.groupName = fragment3.getString(2131951655) +
                                    AppState.formatDate("_ddMMHHmmss");
                            this.dateText = AppState.formatDate("yyyy-MM-dd  hh:mm a");
                            this.docName = "Doc_" + System.currentTimeMillis();
                            fragment3.databaseHelper.createGroup(this.groupName);
                            String imagePath2 = imageFile2.getPath();
                            String tag2 = AppState.currentTag;
                            SQLiteDatabase writableDatabase2 = fragment3.databaseHelper.getWritableDatabase();
                            ContentValues values2 = new ContentValues();
                            values2.put("name", this.groupName);
                            values2.put("date", this.dateText);
                            values2.put("tag", tag2);
                            values2.put("first_image", imagePath2);
                            writableDatabase2.insert("AllDocs", null, values2);
                            writableDatabase2.close();
                            fragment3.databaseHelper.addDocument(this.groupName, imageFile2.getPath(),
                                    this.docName, fragment3.getString(2131951843));
                            this.savedImages.add(new PageItem((Bitmap) this.bitmaps.get(index2),
                                    this.docName, index2));
                        } else {
                            DocumentsFragment fragment4 = (DocumentsFragment) this.owner;
                            this.docName = "Doc_" + System.currentTimeMillis();
                            fragment4.databaseHelper.addDocument(this.groupName, imageFile2.getPath(),
                                    this.docName, fragment4.getString(2131951843));
                            this.savedImages.add(new PageItem((Bitmap) this.bitmaps.get(index2),
                                    this.docName, index2));
                        }
                    }
                    ++index2;
                }
                break;

            // Same steps as mode 0, through ToolsFragment's dbHelper.
            default:
                int index3 = 0;
                while (index3 < this.bitmaps.size()) {
                    if (this.bitmaps.get(index3) != null) {
                        File imageFile3 = new File(this.outputDir,
                                FileNameBuilder.build(new StringBuilder(), ".jpg"));
                        try {
                            FileOutputStream stream3 = new FileOutputStream(imageFile3);
                            ((Bitmap) this.bitmaps.get(index3)).compress(Bitmap.CompressFormat.JPEG, 100,
                                    stream3);
                            stream3.close();
                        } catch (Exception e3) {
                            Log.d("ContentValues", "File not found: " + e3.getMessage());
                        }

                        if (index3 == 0) {
                            ToolsFragment fragment5 = (ToolsFragment) this.owner;
                            this.groupName = fragment5.getString(2131951655) +
                                    AppState.formatDate("_ddMMHHmmss");
                            this.dateText = AppState.formatDate("yyyy-MM-dd  hh:mm a");
                            this.docName = "Doc_" + System.currentTimeMillis();
                            fragment5.dbHelper.createGroup(this.groupName);
                            String imagePath3 = imageFile3.getPath();
                            String tag3 = AppState.currentTag;
                            SQLiteDatabase writableDatabase3 = fragment5.dbHelper.getWritableDatabase();
                            ContentValues values3 = new ContentValues();
                            values3.put("name", this.groupName);
                            values3.put("date", this.dateText);
                            values3.put("tag", tag3);
                            values3.put("first_image", imagePath3);
                            writableDatabase3.insert("AllDocs", null, values3);
                            writableDatabase3.close();
                            fragment5.dbHelper.addDocument(this.groupName, imageFile3.getPath(),
                                    this.docName, fragment5.getString(2131951843));
                            this.savedImages.add(new PageItem((Bitmap) this.bitmaps.get(index3),
                                    this.docName, index3));
                        } else {
                            ToolsFragment fragment6 = (ToolsFragment) this.owner;
                            this.docName = "Doc_" + System.currentTimeMillis();
                            fragment6.dbHelper.addDocument(this.groupName, imageFile3.getPath(), this.docName,
                                    fragment6.getString(2131951843));
                            this.savedImages.add(new PageItem((Bitmap) this.bitmaps.get(index3),
                                    this.docName, index3));
                        }
                    }
                    ++index3;
                }
                break;
        }
        // Nothing is produced, so onPostExecute always receives null.
        return null;
    }

    @Override
    public final void onPostExecute(Object o) {
        int mode = this.mode;
        // Always null, because doInBackground returns null.
        Bitmap b = (Bitmap) o;
        switch (mode) {
            case 0:
                super.onPostExecute(b);
                DocumentListFragment fragment = (DocumentListFragment) this.owner;
                // The dialog is dismissed before navigating, and also when the editor fails to
                // open.
                fragment.progressDialog.dismiss();
                if (this.openEditor) {
                    ArrayList sharedItems = this.savedImages;
                    String group = this.groupName;
                    try {
                        // Saved pages reach the editor through this static field, not the intent,
                        // so it is set before the launch.
                        PhotoScannerActivity.sharedItems = sharedItems;
                        Intent intent = new Intent(fragment.requireContext(), SavedEditDocumentActivity.class);
                        intent.putExtra("edit_doc_group_name", group);
                        // The editor opens at the first saved page. With no saved pages, get(0)
                        // throws, the catch swallows it, and no screen opens.
                        intent.putExtra("current_doc_name", ((PageItem) sharedItems.get(0)).docName);
                        intent.putExtra("position", ((PageItem) sharedItems.get(0)).position);
                        intent.putExtra("from", "PhotoScannerActivity");
                        fragment.startActivity(intent);
                    } catch (Exception ex) {
                    }
                } else {
                    // Without the editor, the group view opens by groupName.
                    Intent intent2 = new Intent(fragment.requireContext(), GroupDocumentActivity.class);
                    intent2.putExtra("current_group", this.groupName);
                    fragment.startActivity(intent2);
                }
                break;

            case 1:
                super.onPostExecute(b);
                DocumentsFragment fragment2 = (DocumentsFragment) this.owner;
                // In this mode loadingDialog, not progressDialog, is the one shown during the
                // save.
                fragment2.loadingDialog.dismiss();
                if (this.openEditor) {
                    ArrayList sharedItems2 = this.savedImages;
                    String group2 = this.groupName;
                    try {
                        PhotoScannerActivity.sharedItems = sharedItems2;
                        Intent intent3 = new Intent(fragment2.requireContext(), SavedEditDocumentActivity.class);
                        intent3.putExtra("edit_doc_group_name", group2);
                        intent3.putExtra("current_doc_name", ((PageItem) sharedItems2.get(0)).docName);
                        intent3.putExtra("position", ((PageItem) sharedItems2.get(0)).position);
                        intent3.putExtra("from", "PhotoScannerActivity");
                        // Modes 1 and 2 expect a result, under 1155 and 7800; mode 0 launches
                        // without one.
                        fragment2.startActivityForResult(intent3, 1155);
                    } catch (Exception ex2) {
                    }
                } else {
                    Intent intent4 = new Intent(fragment2.requireContext(), GroupDocumentActivity.class);
                    intent4.putExtra("current_group", this.groupName);
                    fragment2.startActivityForResult(intent4, 1155);
                }
                break;

            default:
                super.onPostExecute(b);
                ToolsFragment fragment3 = (ToolsFragment) this.owner;
                fragment3.progressDialog.dismiss();
                if (this.openEditor) {
                    ArrayList sharedItems3 = this.savedImages;
                    String group3 = this.groupName;
                    try {
                        PhotoScannerActivity.sharedItems = sharedItems3;
                        Intent intent5 = new Intent(fragment3.requireContext(), SavedEditDocumentActivity.class);
                        intent5.putExtra("edit_doc_group_name", group3);
                        intent5.putExtra("current_doc_name", ((PageItem) sharedItems3.get(0)).docName);
                        intent5.putExtra("position", ((PageItem) sharedItems3.get(0)).position);
                        intent5.putExtra("from", "PhotoScannerActivity");
                        fragment3.startActivityForResult(intent5, 7800);
                    } catch (Exception ex3) {
                    }
                } else {
                    Intent intent6 = new Intent(fragment3.requireContext(), GroupDocumentActivity.class);
                    intent6.putExtra("current_group", this.groupName);
                    fragment3.startActivityForResult(intent6, 7800);
                }
                break;
        }
    }
}
