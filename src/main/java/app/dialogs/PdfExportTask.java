/*
 * Builds a PDF from a document group's page images and opens a share chooser for it, or, in mode
 * 1, saves a list of bitmaps as JPEG pages of a new document group and opens the page editor. The
 * constructor used fixes mode, and that one value picks the branch in each of onPreExecute,
 * doInBackground and onPostExecute, which cast owner back to the matching fragment or activity.
 * The AsyncTask call order is relied on: onPreExecute creates progressDialog on the UI thread,
 * doInBackground does the file and database work, and onPostExecute dismisses the dialog. In mode
 * 1, docName, label, email and the page list are written in the background step and read
 * afterwards in onPostExecute.
 */
package app.dialogs;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

import app.database.DocumentDatabase;
import app.model.DocumentItem;
import app.model.PageItem;
import text.FileNameBuilder;
import app.scan.AppState;
import pdf.docscanner.documentscannerapp.fileconverter.premium.R;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.ActivityBase;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.GroupDocumentActivity;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.PhotoScannerActivity;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.SavedEditDocumentActivity;

public final class PdfExportTask extends AsyncTask {

    /**
     * 0 for a DocumentsFragment export, 1 for the ToolsFragment image import, 2 for a
     * GroupDocumentActivity export; the default branch of every switch serves mode 2.
     */
    public final int mode;

    /**
     * Cast to DocumentsFragment, ToolsFragment or GroupDocumentActivity according to mode; a
     * mismatch would throw ClassCastException at the first cast.
     */
    public final Object owner;

    /**
     * Modes 0 and 2 take the group name from the caller; mode 1 overwrites it with "Doc_" plus the
     * current milliseconds for each stored page.
     */
    public String docName;

    /**
     * File format in modes 0 and 2, where only the exact text "PDF" skips the password; mode 1
     * reuses it for the group's date text.
     */
    public String label;

    /**
     * Mode 1 holds the source bitmap list; modes 0 and 2 hold the password used when the label is
     * not "PDF".
     */
    public final Serializable extra;

    /**
     * Recipient put in EXTRA_EMAIL in modes 0 and 2; in mode 1 it starts null, becomes the new
     * group's name, and null marks that no group exists yet.
     */
    public String email;

    /**
     * Share target text in modes 0 and 2, where "gmail" pins the intent to one mail package; in
     * mode 1 the PageItem list filled in doInBackground and read in onPostExecute.
     */
    public final Serializable payload;
    /**
     * Set only in onPreExecute, so the task must be started through execute for onPostExecute to
     * find it non-null.
     */
    public ProgressDialog progressDialog;

    /**
     * The image list is kept as the same object, not copied, so it must not change while the task
     * runs.
     */
    public PdfExportTask(ToolsFragment toolsFragment, ArrayList imageList) {
        // Mode 1 leaves docName, label and email null until doInBackground fills them while
        // handling the first image that is not null.
        mode = 1;
        owner = toolsFragment;
        // Starts empty; each non-null bitmap adds one PageItem, so an all-null or empty input
        // leaves it empty.
        payload = new ArrayList();

        extra = imageList;
    }

    /**
     * groupName equal to the "all" string exports the whole current group; anything else exports
     * the activity's selectedBitmaps.
     */
    public PdfExportTask(GroupDocumentActivity groupDocumentActivity, String fileFormat, String password, String emailId, String groupName, String target) {
        mode = 2;
        owner = groupDocumentActivity;
        label = fileFormat;
        extra = password;
        email = emailId;
        docName = groupName;
        payload = target;
    }

    public PdfExportTask(DocumentsFragment documentsFragment, String docName, String format, String password, String emailId, String target) {
        mode = 0;
        owner = documentsFragment;
        this.docName = docName;
        label = format;
        extra = password;
        email = emailId;
        payload = target;
    }

    @Override
    public final void onPreExecute() {
        // All three branches show the same indeterminate spinner, differing only in context and
        // message; it cannot be cancelled by back or an outside touch, so it stays until
        // onPostExecute dismisses it.
        switch (mode) {
            case 0: {
                super.onPreExecute();
                DocumentsFragment owner = (DocumentsFragment) this.owner;
                progressDialog = new ProgressDialog(owner.requireContext(), R.style.Progress_Circle);
                progressDialog.setIndeterminate(true);
                progressDialog.setMessage(owner.getString(R.string.loading));
                progressDialog.setCancelable(false);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.show();
                return;
            }

            case 1: {
                super.onPreExecute();
                ToolsFragment toolsFragment = (ToolsFragment) this.owner;
                progressDialog = new ProgressDialog(toolsFragment.requireContext(), R.style.Progress_Circle);
                progressDialog.setIndeterminate(true);
                progressDialog.setMessage(toolsFragment.requireActivity().getString(R.string.creating_pdf));
                progressDialog.setCancelable(false);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.show();
                return;
            }

            default: {
                super.onPreExecute();
                GroupDocumentActivity activity = (GroupDocumentActivity) this.owner;
                // The activity itself is the context here, while the fragment branches use
                // requireContext, which throws if the fragment is detached.
                progressDialog = new ProgressDialog(activity, R.style.Progress_Circle);
                progressDialog.setIndeterminate(true);
                progressDialog.setMessage(activity.getString(R.string.loading));
                progressDialog.setCancelable(false);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.show();
            }
        }
    }

    @Override
    public final Object doInBackground(Object[] params) {
        switch (mode) {
            case 0: {
                DocumentsFragment fragment = (DocumentsFragment) this.owner;
                DocumentDatabase dbHelper = fragment.databaseHelper;
                // Spaces are stripped from the name before the lookup, so "My Scan" queries the
                // group "MyScan".
                ArrayList<DocumentItem> items = dbHelper.getGroupDocuments(this.docName.replace(" ", ""));
                ArrayList<Bitmap> bitmaps = new ArrayList();

                // Each page file is decoded whole as ARGB_8888; a file that cannot be opened is
                // logged and skipped, so the list can be shorter than items, and decodeStream
                // returns null for data it cannot decode, which is added as is.
                for (DocumentItem item : items) {
                    try {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                        FileInputStream input = new FileInputStream(new File(item.path));
                        Bitmap bitmap = BitmapFactory.decodeStream(input, null, options);
                        input.close();
                        bitmaps.add(bitmap);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // Any label other than exactly "PDF" writes the PDF protected with the password held
                // in extra.
                if (this.label.equals("PDF")) {
                    fragment.saveImagesAsPdf(docName, bitmaps);

                } else {
                    fragment.saveImagesAsPdfWithPassword(docName, (String) this.extra, bitmaps);
                }

                return null;
            }

            // Walks the bitmap list by index and returns null once index reaches its size; an
            // empty list returns at once, leaving no group and no pages.
            case 1: {
                int index = 0;
                while (true) {
                    ArrayList<Bitmap> bitmaps = (ArrayList<Bitmap>) extra;
                    int size = bitmaps.size();

                    if (index >= size) {
                        return null;
                    }

                    // Null entries are skipped without creating a file or a database row.
                    if (bitmaps.get(index) != null) {
                        ToolsFragment toolsFragment = (ToolsFragment) this.owner;
                        File documentsDir = toolsFragment.requireActivity().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
                        // Each page gets its own JPEG in the app-specific external Documents
                        // folder.
                        File imageFile = new File(documentsDir, FileNameBuilder.build(new StringBuilder(), ".jpg"));

                        try {
                            FileOutputStream fileOutputStream = new FileOutputStream(imageFile);
                            // Quality 100 is the highest JPEG setting, trading file size for no
                            // further visible loss.
                            bitmaps.get(index).compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
                            fileOutputStream.close();

                        } catch (Exception e) {
                            Log.d("TAG", "File not found: " + e.getMessage());
                        }

                        ArrayList<PageItem> pageItems = (ArrayList<PageItem>) payload;
                        // The group is created and named with the first image that is not null
                        // (email is still null until then); later images are added to it.
                        if (email == null) {
                            // The group name is the "single photo" string plus a
                            // day-month-hour-minute-second stamp, and the date pattern keeps two
                            // spaces before the time.
                            email = toolsFragment.requireActivity().getString(R.string.single_photo_) + AppState.formatDate("_ddMMHHmmss");
                            label = AppState.formatDate("yyyy-MM-dd  hh:mm a");
                            docName = "Doc_" + System.currentTimeMillis();
                            // The group is created, then a row naming it, with its date, the
                            // current tag and the first page's path, goes into AllDocs, and that
                            // writable handle is closed right after the insert.
                            toolsFragment.dbHelper.createGroup(email);
                            SQLiteDatabase writableDatabase = toolsFragment.dbHelper.getWritableDatabase();
                            ContentValues values = new ContentValues();
                            values.put("name", email);
                            values.put("date", label);
                            values.put("tag", AppState.currentTag);
                            values.put("first_image", imageFile.getPath());
                            writableDatabase.insert("AllDocs", null, values);
                            writableDatabase.close();

                            // Records this page under the new group with the photo tag, using the
                            // freshly set docName as the page's name.
                            toolsFragment.dbHelper.addGroupDocument(email, imageFile.getPath(), docName, toolsFragment.requireActivity().getString(R.string.photo_tag));

                            // The position is the page's place among the stored pages, which the
                            // editor opens at.
                            pageItems.add(new PageItem(bitmaps.get(index), docName, pageItems.size()));
                        } else {
                            // A new millisecond-based name per page keeps each page's name
                            // distinct unless two pages land in the same millisecond.
                            docName = "Doc_" + System.currentTimeMillis();

                            toolsFragment.dbHelper.addGroupDocument(email, imageFile.getPath(), docName, toolsFragment.requireActivity().getString(R.string.photo_tag));
                            pageItems.add(new PageItem(bitmaps.get(index), docName, pageItems.size()));
                        }
                    }

                    ++index;
                }
            }
        }

        // Mode 2 reaches this point because the switch has no case for it; case 1's loop leaves
        // only by return and case 0 returns, so neither falls through.
        GroupDocumentActivity groupDocumentActivity = (GroupDocumentActivity) this.owner;
        // Only the exact "all" string rereads and decodes every page of the current group from the
        // database; otherwise the bitmaps the activity already holds are written.
        if (this.docName.equals(groupDocumentActivity.getString(R.string.capital_all))) {
            ArrayList<DocumentItem> documentItems = groupDocumentActivity.database.getGroupDocuments(GroupDocumentActivity.currentGroup.replace(" ", ""));
            ArrayList<Bitmap> bitmaps = new ArrayList();
            Iterator iterator = documentItems.iterator();

            while (iterator.hasNext()) {
                DocumentItem item = (DocumentItem) iterator.next();
                try {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                    FileInputStream inputStream = new FileInputStream(new File(item.path));
                    Bitmap bitmap = BitmapFactory.decodeStream(inputStream, null, options);
                    inputStream.close();
                    bitmaps.add(bitmap);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (this.label.equals("PDF")) {
                // Both writers are given the activity's static current group name, not docName,
                // which fixes the output file name.
                groupDocumentActivity.createPdfInDownloads(GroupDocumentActivity.currentGroup, bitmaps);
            } else {
                groupDocumentActivity.createEncryptedPdf(GroupDocumentActivity.currentGroup, (String) this.extra, bitmaps);
            }
        } else if (this.label.equals("PDF")) {
            groupDocumentActivity.createPdfInDownloads(GroupDocumentActivity.currentGroup, groupDocumentActivity.selectedBitmaps);
        } else {
            groupDocumentActivity.createEncryptedPdf(GroupDocumentActivity.currentGroup, (String) this.extra, groupDocumentActivity.selectedBitmaps);
        }

        return null;
    }

    @Override
    public final void onPostExecute(Object result) {
        switch (mode) {
            case 0: {
                // doInBackground always returns null, so result is null here.
                super.onPostExecute(result);
                StringBuilder pathBuilder = new StringBuilder();
                // The path is built as Downloads/<app folder>/<docName>.pdf. It must match where
                // saveImagesAsPdf writes, or the shared URI points to nothing.
                pathBuilder.append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS));
                pathBuilder.append("/");
                DocumentsFragment documentsFragment = (DocumentsFragment) this.owner;
                pathBuilder.append(documentsFragment.getResources().getString(R.string.app_folder_name));
                pathBuilder.append("/");
                String fileName = this.docName;
                // The URI is built from the expected output path, so a failed write in the
                // background step still yields a share of a missing file.
                String path = FileNameBuilder.build(pathBuilder, fileName, ".pdf");
                Uri uri = ActivityBase.uriForFile(documentsFragment.requireActivity(), path);
                String shareTarget = (String) this.payload;
                Intent chooser;
                // Only the exact target "gmail" pins the intent to one package; any other value
                // lets every app that accepts application/pdf appear in the chooser.
                if (shareTarget.equals("gmail")) {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("application/pdf");
                    sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, fileName);
                    sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{this.email});
                    sendIntent.setPackage("com.google.android.gm");
                    // Grants the receiving app read access to the content URI, without which it
                    // could not open the attached PDF.
                    sendIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    chooser = Intent.createChooser(sendIntent, null);
                    // Dismissed only if still showing, since a dialog already gone would need no
                    // dismiss.
                    if (this.progressDialog.isShowing()) {
                        this.progressDialog.dismiss();
                    }
                } else {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("application/pdf");
                    sendIntent.putExtra(Intent.EXTRA_STREAM, uri);
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, fileName);
                    sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{this.email});
                    sendIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    chooser = Intent.createChooser(sendIntent, null);
                    if (this.progressDialog.isShowing()) {
                        this.progressDialog.dismiss();
                    }
                }
                // Launched from the fragment, so the fragment must still be attached when the task
                // finishes.
                documentsFragment.startActivity(chooser);
                return;
            }
            case 1: {
                super.onPostExecute(result);
                // Dismissed without the isShowing check the other modes use.
                this.progressDialog.dismiss();
                ArrayList<PageItem> pageItems = (ArrayList<PageItem>) this.payload;
                ToolsFragment toolsFragment = (ToolsFragment) this.owner;

                try {
                    // The pages travel through this static field rather than the intent, so they
                    // must be set before the activity starts.
                    PhotoScannerActivity.sharedItems = pageItems;
                    Intent intent = new Intent(toolsFragment.requireActivity(), SavedEditDocumentActivity.class);
                    // In mode 1 email holds the new group's name, not an address.
                    intent.putExtra("edit_doc_group_name", this.email);
                    // The first stored page gives the name and position, which is 0 because it was
                    // added to an empty list.
                    intent.putExtra("current_doc_name", pageItems.get(0).docName);
                    intent.putExtra("position", pageItems.get(0).position);
                    intent.putExtra("from", "PhotoScannerActivity");
                    // The editor's result returns to this fragment under request code 7880.
                    toolsFragment.startActivityForResult(intent, 7880);

                } catch (Exception e) {
                    ;
                }

                return;
            }
            default: {
                super.onPostExecute(result);

                GroupDocumentActivity groupDocumentActivity = (GroupDocumentActivity) this.owner;
                // Cleared before the share starts, so coming back from the chooser does not reload
                // the pages.
                groupDocumentActivity.reloadOnResume = false;
                String documentGroupName = GroupDocumentActivity.currentGroup;
                // The folder createPdfInDownloads writes to. Named after the activity's group
                // name, not docName, so the "all" export and a selection export share one file
                // path.
                String pdfPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/"
                        + groupDocumentActivity.getResources().getString(R.string.scanner_folder_name) + "/"
                        + documentGroupName + ".pdf";
                Uri pdfUri = ActivityBase.uriForFile(groupDocumentActivity, pdfPath);

                Intent chooser;
                // Same share logic as mode 0, but the subject is the group name rather than
                // docName.
                if (((String) this.payload).equals("gmail")) {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("application/pdf");
                    sendIntent.putExtra(Intent.EXTRA_STREAM, pdfUri);
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, documentGroupName);
                    sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{this.email});
                    sendIntent.setPackage("com.google.android.gm");
                    sendIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    chooser = Intent.createChooser(sendIntent, null);
                    if (this.progressDialog.isShowing()) {
                        this.progressDialog.dismiss();
                    }
                } else {
                    Intent sendIntent = new Intent();
                    sendIntent.setAction(Intent.ACTION_SEND);
                    sendIntent.setType("application/pdf");
                    sendIntent.putExtra(Intent.EXTRA_STREAM, pdfUri);
                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, documentGroupName);
                    sendIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{this.email});
                    sendIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    chooser = Intent.createChooser(sendIntent, null);
                    if (this.progressDialog.isShowing()) {
                        this.progressDialog.dismiss();
                    }
                }

                // Started from the activity, whose reloadOnResume was cleared above before the
                // chooser appears.
                groupDocumentActivity.startActivity(chooser);
                return;
            }
        }
    }

}
