package app.ui.actions;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import app.scan.AppState;
import text.FileNameBuilder;
import app.imaging.BitmapUtils;
import app.ui.adapter.PagerImageAdapter;
import app.model.PageItem;
import pdf.docscanner.documentscannerapp.fileconverter.premium.R;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.ActivityBase;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.SavedDocumentPreviewActivity;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.SavedEditDocumentActivity;

/**
 * Rotates the shared current bitmap by 90 degrees, saves it as a new JPEG and repoints the
 * database at that file; mode 0 serves SavedDocumentPreviewActivity, any other mode serves
 * SavedEditDocumentActivity.
 */
public final class RotateAndSaveImageTask extends AsyncTask {
    public ProgressDialog progressDialog;
    public final boolean counterClockwise;

    public final ActivityBase activity;

    public final int mode;

    public RotateAndSaveImageTask(ActivityBase activity, boolean counterClockwise, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.counterClockwise = counterClockwise;


    }

    @Override
    public final Object doInBackground(Object[] strings) {
        // Both branches cast the activity to their own type, so a mode that does not match the
        // activity's class throws ClassCastException.
        switch (mode) {
            case 0:
                Bitmap rotated;
                Bitmap original = AppState.currentBitmap;
                Matrix matrix = new Matrix();
                // Negative angles turn counter-clockwise, so a 1000x600 bitmap comes out 600x1000
                // either way.
                matrix.postRotate(counterClockwise ? -90 : 90);
                rotated = Bitmap.createBitmap(original, 0, 0, original.getWidth(),
                        original.getHeight(), matrix, true);
                // The source is recycled only after createBitmap has copied it; recycling earlier
                // would hand createBitmap a dead bitmap.
                AppState.currentBitmap.recycle();
                System.gc();
                // Any other holder of the old AppState bitmap reference now points at a recycled
                // bitmap.
                AppState.currentBitmap = rotated;
                byte[] data = BitmapUtils.toByteArray(AppState.currentBitmap);
                SavedDocumentPreviewActivity selectedDocumentPreview = (SavedDocumentPreviewActivity) activity;
                File directory = selectedDocumentPreview.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
                // Each rotation writes a new file instead of overwriting, so the database rows
                // must be updated to the new path below.
                File file = new File(directory, FileNameBuilder.buildFileName(new StringBuilder(), ".jpg"));
                try (FileOutputStream fos = new FileOutputStream(file)) {
                    fos.write(data);
                } catch (IOException e) {
                    // A failed write leaves the database pointing at the page's old file.
                    Log.w("SavedDocumentPreviewAct", "Cannot write to " + file, e);
                    return null;
                }
                // Position 0 is the group's cover page, so its image doubles as the group
                // thumbnail.
                if (selectedDocumentPreview.currentPosition == 0) {
                    selectedDocumentPreview.dbHelper.updateGroupImage(selectedDocumentPreview.groupName, file.getPath());
                }
                selectedDocumentPreview.dbHelper.updatePageImage(selectedDocumentPreview.groupName, selectedDocumentPreview.pageName, file.getPath());
                SavedDocumentPreviewActivity.pageList.clear();
                // The page list is reloaded with spaces stripped from the group name, while the
                // updates above use the name as is.
                SavedDocumentPreviewActivity.pageList = selectedDocumentPreview.dbHelper.getGroupPages(selectedDocumentPreview.groupName.replace(" ", ""));


                return null;


            default:
                original = AppState.currentBitmap;
                matrix = new Matrix();
                matrix.postRotate(counterClockwise ? -90 : 90);
                rotated = Bitmap.createBitmap(original, 0, 0, original.getWidth(),
                        original.getHeight(), matrix, true);
                AppState.currentBitmap.recycle();
                System.gc();
                AppState.currentBitmap = rotated;
                data = BitmapUtils.toByteArray(AppState.currentBitmap);
                SavedEditDocumentActivity editActivity = (SavedEditDocumentActivity) this.activity;
                directory = editActivity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
                file = new File(directory, FileNameBuilder.buildFileName(new StringBuilder(), ".jpg"));

                try (FileOutputStream fos = new FileOutputStream(file)) {
                    fos.write(data);
                } catch (IOException e) {
                    Log.w("SavedEditDocument", "Cannot write to " + file, e);
                    return null;
                }
                // When opened from the scanner, only page 0 of a "Group" document updates the
                // group image; otherwise a "Group" document always updates it and other types do
                // so only at position 0.
                if (editActivity.sourceActivity.equals("PhotoScannerActivity")) {

                    if (editActivity.currentPosition == 0) {
                        if (AppState.scanMode.equals("Group")) {
                            editActivity.dbHelper.updateGroupImage(editActivity.groupName, file.getPath());
                        }
                        editActivity.dbHelper.updatePageImage(editActivity.groupName, editActivity.pageName, file.getPath());
                        Log.e("SavedEditDocument", "doInBackground: " + editActivity.pageName);
                    } else {
                        editActivity.dbHelper.updatePageImage(editActivity.groupName, editActivity.pageName, file.getPath());
                        Log.e("SavedEditDocument", "doInBackground: " + editActivity.pageName);
                    }
                } else {
                    if (AppState.scanMode.equals("Group")) {

                        editActivity.dbHelper.updateGroupImage(editActivity.groupName, file.getPath());

                    } else {
                        if (editActivity.currentPosition == 0) {
                            editActivity.dbHelper.updateGroupImage(editActivity.groupName, file.getPath());

                        }
                    }


                    editActivity.dbHelper.updatePageImage(editActivity.groupName, editActivity.pageName, file.getPath());
                }

                return null;


        }
    }

    @Override
    public final void onPostExecute(Object o) {
        // Runs on the UI thread after the background work, so the pager and image view can be
        // touched here.
        switch (mode) {
            case 0:
                super.onPostExecute(o);

                // The adapter is rebuilt from the reloaded list so the rotated page shows, then
                // the pager returns to the same page.
                PagerImageAdapter adapter = new PagerImageAdapter(SavedDocumentPreviewActivity.instance, SavedDocumentPreviewActivity.pageList,
                        1);
                SavedDocumentPreviewActivity documentPreviewActivity = (SavedDocumentPreviewActivity) activity;
                documentPreviewActivity.pagerAdapter = adapter;
                documentPreviewActivity.viewPager.setAdapter(adapter);

                documentPreviewActivity.viewPager.setCurrentItem(documentPreviewActivity.currentPosition);
                progressDialog.dismiss();
                break;
            default:
                super.onPostExecute(o);
                SavedEditDocumentActivity editActivity = (SavedEditDocumentActivity) activity;
                if (editActivity.sourceActivity.equals("PhotoScannerActivity")) {

                    // The adapter is detached before the list is edited so the pager does not read
                    // the list while it is changing.
                    editActivity.viewPager.setAdapter(null);
                    editActivity.pageList.remove(editActivity.currentPosition);
                    editActivity.pagerAdapter.notifyDataSetChanged();
                    // The rotated bitmap replaces the old entry at the same index, keeping page
                    // order.
                    editActivity.pageList.add(editActivity.currentPosition, new PageItem(AppState.currentBitmap, editActivity.pageName, editActivity.currentPosition));

                    editActivity.pagerAdapter = new PagerImageAdapter(SavedEditDocumentActivity.instance, SavedEditDocumentActivity.instance.pageList,
                            0);
                    editActivity.viewPager.setAdapter(editActivity.pagerAdapter);
                    editActivity.viewPager.setCurrentItem(editActivity.currentPosition);
                } else {

                    // Outside the scanner flow a single preview is shown, so only its bitmap is
                    // swapped.
                    editActivity.previewImage.setImageBitmap(AppState.currentBitmap);
                }
                progressDialog.dismiss();
                break;
        }

    }

    @Override
    public final void onPreExecute() {
        // A non-cancelable dialog blocks further taps until onPostExecute dismisses it.
        switch (mode) {
            case 0:
                super.onPreExecute();
                SavedDocumentPreviewActivity activity = (SavedDocumentPreviewActivity) this.activity;
                progressDialog = new ProgressDialog(activity);
                progressDialog.setIndeterminate(true);
                progressDialog.setMessage(activity.getString(R.string.rotating_image));
                progressDialog.setCancelable(false);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.show();
                break;
            default:
                super.onPreExecute();
                SavedEditDocumentActivity editActivity = (SavedEditDocumentActivity) this.activity;
                progressDialog = new ProgressDialog(editActivity);
                progressDialog.setIndeterminate(true);
                progressDialog.setMessage(editActivity.getString(R.string.rotating_image));
                progressDialog.setCancelable(false);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.show();
                break;
        }
    }

}
