/*
 * Exports a stored document as a PDF on a background thread, for one of two hosts chosen by mode.
 * onPreExecute shows an indeterminate progress dialog that cannot be dismissed by the user.
 * doInBackground looks up the document's pages in the host's database, decodes each page image
 * into a bitmap and hands the list to the host's plain or password-protected PDF writer.
 * onPostExecute then dismisses that same dialog and reports success, so the progressDialog field
 * carries state from the first callback to the last.
 */
package app.dialogs;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Environment;
import android.widget.Toast;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;

import app.model.DocumentItem;
import pdf.docscanner.documentscannerapp.fileconverter.premium.R;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.ActivityBase;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.GroupDocumentActivity;

public final class ExportTask extends AsyncTask {
    // 0: host is a DocumentsFragment, anything else: host is a GroupDocumentActivity
    public final int mode;
    /**
     * Cast to DocumentsFragment or GroupDocumentActivity in every callback according to mode, so
     * host and mode must agree or a ClassCastException is thrown.
     */
    public final Object host;
    public final String documentName;
    /**
     * Name of the output file without an extension; the activity branch appends ".pdf" when it
     * builds the file URI.
     */
    public final String fileName;

    public final String format;
    public final String password;

    /**
     * Null until onPreExecute assigns it; onPostExecute dismisses it, relying on AsyncTask running
     * onPreExecute first.
     */
    public ProgressDialog progressDialog;

    public ExportTask(Object host, String documentName, String format, String password, String fileName, int mode) {
        this.mode = mode;
        this.host = host;
        this.documentName = documentName;
        this.format = format;
        this.password = password;
        this.fileName = fileName;
    }

    @Override
    public final void onPreExecute() {
        switch (mode) {
            case 0:
                super.onPreExecute();
                DocumentsFragment fragment = (DocumentsFragment) host;
                progressDialog = new ProgressDialog(fragment.requireContext(), R.style.ProgressDialogTheme);
                progressDialog.setIndeterminate(true);
                progressDialog.setMessage(fragment.getString(R.string.preparing_share));
                // Together with setCanceledOnTouchOutside(false), this keeps the dialog on screen
                // until onPostExecute dismisses it, so neither the back key nor an outside tap
                // closes it while the PDF is written.
                progressDialog.setCancelable(false);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.show();
                break;
            default:
                GroupDocumentActivity documentActivity = (GroupDocumentActivity) host;
                super.onPreExecute();
                progressDialog = new ProgressDialog(documentActivity, 2132017453);
                progressDialog.setIndeterminate(true);
                progressDialog.setMessage(documentActivity.getString(2131952034));
                progressDialog.setCancelable(false);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.show();
                break;
        }
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        switch (mode) {
            case 0:
                DocumentsFragment fragment = (DocumentsFragment) host;
                // Spaces are stripped before the lookup, so "My Scan" and "MyScan" query the same
                // document name.
                ArrayList<DocumentItem> items = fragment.databaseHelper.getDataByDocName(this.documentName.replace(" ", ""));
                ArrayList bitmaps = new ArrayList();
                for (DocumentItem documentItem : items) {
                    try {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        // ARGB_8888 decodes each page at four bytes per pixel, keeping full colour
                        // and alpha.
                        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                        FileInputStream input = new FileInputStream(documentItem.path);
                        // The list keeps the order in which the database returns the items.
                        bitmaps.add(BitmapFactory.decodeStream(input, null, options));
                        input.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

                // The comparison is exact and case-sensitive: only "PDF" saves a plain PDF, and
                // any other value saves one protected with the password.
                boolean isPdf = this.format.equals("PDF");
                if (isPdf) {
                    fragment.saveImagesAsPdf(this.fileName, bitmaps);
                } else {
                    fragment.saveImagesAsPdfWithPassword(this.fileName, this.password, bitmaps);
                }
                // The result is not used; onPostExecute only passes it on to super.
                return null;

            default:
                GroupDocumentActivity documentActivity = (GroupDocumentActivity) host;
                // Same lookup and decoding as the fragment branch, but through the activity's
                // database field.
                ArrayList<DocumentItem> activityItems = documentActivity.database.getDataByDocName(this.documentName.replace(" ", ""));
                ArrayList activityBitmaps = new ArrayList();

                for (DocumentItem documentItem : activityItems) {
                    try {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                        FileInputStream input = new FileInputStream(documentItem.path);
                        activityBitmaps.add(BitmapFactory.decodeStream(input, null, options));
                        input.close();
                    } catch (IOException e) {
                        // As above, an unreadable page is skipped rather than ending the export.
                        e.printStackTrace();
                    }
                }

                // Only an exact "PDF" saves a plain PDF; anything else protects it with the
                // password.
                boolean isPdfFormat = this.format.equals("PDF");
                if (isPdfFormat) {
                    documentActivity.createPdfInDownloads(this.fileName, activityBitmaps);
                } else {
                    documentActivity.createEncryptedPdf(this.fileName, this.password, activityBitmaps);
                }
                return null;
        }
    }

    /**
     * AsyncTask calls this on the main thread after doInBackground returns, so the dialog, Toast
     * and host can be touched here.
     */
    @Override
    public final void onPostExecute(Object obj) {
        switch (mode) {
            case 0:
                super.onPostExecute(obj);
                progressDialog.dismiss();

                DocumentsFragment fragment = (DocumentsFragment) host;
                Toast.makeText(fragment.requireContext(), fragment.getString(R.string.saved_successfully), Toast.LENGTH_SHORT).show();

                break;

            default:
                GroupDocumentActivity documentActivity = (GroupDocumentActivity) host;
                super.onPostExecute(obj);
                // Dismissed before the success Toast so the message is not hidden behind the
                // progress dialog.
                progressDialog.dismiss();
                // The URI points at the PDF just written under Downloads/<app folder>.
                documentActivity.imageUri = ActivityBase.uriForFile(documentActivity, String.valueOf(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)) + "/" + documentActivity.getResources().getString(R.string.scanner_folder_name) + "/" + this.fileName + ".pdf");
                Toast.makeText(documentActivity, documentActivity.getString(R.string.saved_successfully), Toast.LENGTH_SHORT).show();
                // The host offers to open the ".pdf" file, whatever format was chosen.
                documentActivity.showConfirmDialog(this.fileName + ".pdf");

                break;
        }
    }
}
