/*
 * The export runs as an AsyncTask in three steps. onPreExecute shows a progress dialog on the UI
 * thread. doInBackground reads the page rows from the activity's database, decodes each page image
 * and writes the PDF through the activity's createPdfInDownloads. onPostExecute closes the dialog
 * and shows a success or failure toast. The Boolean result is the only value passed between the
 * threads, and any exception or a document with no decodable page counts as failure.
 */
package app.ui.actions;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.widget.Toast;

import java.util.ArrayList;

import app.model.DocumentItem;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.GroupDocumentActivity;

/**
 * Saves the pages of the document originalName as Download/<app name>/<newName>.pdf (the
 * "save as" of the document screen's export dialog in merge mode), off the UI thread.
 */
public final class SaveAsPdfTask extends AsyncTask<String, Void, Boolean> {
    public final GroupDocumentActivity activity;
    public final String originalName;
    public final String newName;
    private ProgressDialog progressDialog;

    public SaveAsPdfTask(GroupDocumentActivity activity, String originalName, String newName) {
        this.activity = activity;
        this.originalName = originalName;
        this.newName = newName;
    }

    @Override
    protected void onPreExecute() {
        this.progressDialog = new ProgressDialog(this.activity);
        this.progressDialog.setMessage(this.activity.getString(2131951658));
        // The dialog cannot be cancelled, so it stays up until onPostExecute dismisses it.
        this.progressDialog.setCancelable(false);
        this.progressDialog.show();
    }

    @Override
    protected Boolean doInBackground(String... params) {
        try {
            // Page tables are named after the document without spaces.
            ArrayList<DocumentItem> pages = this.activity.database.getGroupDocuments(this.originalName.replace(" ", ""));
            ArrayList<Bitmap> bitmaps = new ArrayList<>();
            // A page whose image file is missing or undecodable is skipped. For example, five rows
            // with one missing file give a four-page PDF.
            for (DocumentItem page : pages) {
                Bitmap bitmap = BitmapFactory.decodeFile(page.path);
                if (bitmap != null) {
                    bitmaps.add(bitmap);
                }
            }
            if (bitmaps.isEmpty()) {
                return false;
            }
            this.activity.createPdfInDownloads(this.newName, bitmaps);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean saved) {
        // The dialog is dismissed only while it is still showing.
        if (this.progressDialog.isShowing()) {
            this.progressDialog.dismiss();
        }
        Toast.makeText(this.activity, saved ? this.activity.getString(2131952063) : this.activity.getString(2131952036),
                Toast.LENGTH_SHORT).show();
    }
}
