/*
 * Background task with three modes, fixed by the constructor used. Mode 0 writes a bitmap list as
 * JPEG pages into the current group and reloads its documents. Mode 1 saves a scanner's captured
 * pages, creating a new group in "Group" mode, then opens the editor. Mode 2 stages photos for a
 * web dialog and builds its URL. Each lifecycle step switches on mode, and the untyped fields
 * extra and payload hold different things per mode. In mode 2, stagePhotos feeds
 * deliverStagedPhotos, and both stop early for an instance listed in
 * TaskErrorHandler.flaggedObjects.
 */
package app.ui.actions;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.CountDownLatch;

import org.json.JSONArray;

import safety.TaskErrorHandler;
import app.image.ImageRequestBuilder;
import app.model.DocumentItem;
import app.model.PageItem;
import app.scan.AppState;
import ui.ItemAdapter;
import text.FileNameBuilder;
import app.web.PhotoStageCallback;
import app.web.WebDialogFragment;
import app.web.Utility;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.GroupDocumentActivity;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.PhotoScannerActivity;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.SavedEditDocumentActivity;

public final class ImageStagingTask extends AsyncTask {
    /**
     * Any value other than 0 or 1 takes the photo-staging path.
     */
    public final int mode;
    public final Object host;
    /**
     * In modes 0 and 1, this is the last page row's name: "Doc_" plus the current time in
     * milliseconds. In mode 2, it is the segment placed after "/dialog/".
     */
    public String docName;
    /**
     * Holds the request Bundle in mode 2, the ProgressDialog in mode 0, and the new group's date
     * string in mode 1.
     */
    public Object extra;
    /**
     * Holds the bitmap list in mode 0, the per-photo Exception array in mode 2, and the new group
     * name in mode 1.
     */
    public Serializable payload;

    /**
     * Mode 2 constructor. The Bundle must carry a "media" string array; if it is absent, the
     * length read throws and the error goes to TaskErrorHandler.
     */
    public ImageStagingTask(WebDialogFragment fragment, String docName, Bundle extra) {
        super();
        this.mode = 2;
        this.host = fragment;
        this.docName = docName;
        this.extra = extra;
    }

    public String[] stagePhotos() {
        if (TaskErrorHandler.flaggedObjects.contains(this)) {
            return null;
        }
        try {
            Bundle extras = (Bundle) this.extra;
            String[] photoUris = extras.getStringArray("media");
            String[] paths = new String[photoUris.length];
            // One slot per photo. deliverStagedPhotos reports the first non-null slot as the
            // failure.
            this.payload = new Exception[photoUris.length];
            // Web URIs count down immediately; every other photo hands the latch to its
            // PhotoStageCallback. Example: three URIs, one of them a web address, start the count
            // at 3, and the loop lowers it to 2.
            CountDownLatch counter = new CountDownLatch(photoUris.length);
            ConcurrentLinkedQueue<AsyncTask> tasks = new ConcurrentLinkedQueue<AsyncTask>();
            // The current access token is read once and reused for every staging request.
            com.facebook.AccessToken token = (com.facebook.AccessToken) com.facebook.AccessTokenManager.getInstance().currentAccessToken;
            try {
                for (int i = 0; i < photoUris.length; ++i) {
                    // Cancellation is checked before each photo. Requests already started are
                    // cancelled and null is returned.
                    if (this.isCancelled()) {
                        for (AsyncTask task : tasks) {
                            task.cancel(true);
                        }
                        return null;
                    }
                    Uri photoUri = Uri.parse(photoUris[i]);
                    // Web URIs need no upload, so their string is used directly as the staged
                    // path.
                    if (Utility.isWebUri(photoUri)) {
                        paths[i] = photoUri.toString();
                        counter.countDown();
                    } else {
                        tasks.add(ImageRequestBuilder.newStagingRequest(token, photoUri, new PhotoStageCallback(this, paths, i, counter)).executeAsync());
                    }
                }
                // Blocks the worker until the count is zero. An empty "media" array starts at
                // zero, so an empty array comes back at once.
                counter.await();
                return paths;
            } catch (Exception e) {
                // Any failure, including an interrupted wait, cancels the started requests and
                // yields null.
                for (AsyncTask task : tasks) {
                    task.cancel(true);
                }
                return null;
            }
        } catch (Throwable throwable) {
            TaskErrorHandler.handle(this, throwable);
            return null;
        }
    }

    public void deliverStagedPhotos(String[] paths) {
        Bundle extras = (Bundle) this.extra;
        WebDialogFragment dialogFragment = (WebDialogFragment) this.host;
        if (TaskErrorHandler.flaggedObjects.contains(this)) {
            return;
        }
        try {
            dialogFragment.spinner.dismiss();
            Exception[] exceptionArray = (Exception[]) this.payload;
            // Slots are checked in photo order, so only the earliest recorded error is sent.
            for (Exception e : exceptionArray) {
                if (e == null) continue;
                dialogFragment.sendError(e);
                return;
            }
            // A null array and an array with any unfilled slot both produce the same staging
            // error.
            if (paths == null) {
                com.facebook.FacebookException error = new com.facebook.FacebookException("Failed to stage photos for web dialog");
                dialogFragment.sendError(error);
                return;
            }
            List<String> stagedPhotoList = Arrays.asList(paths);
            if (stagedPhotoList.contains(null)) {
                com.facebook.FacebookException error = new com.facebook.FacebookException("Failed to stage photos for web dialog");
                dialogFragment.sendError(error);
                return;
            }
            // The staged paths go into the same Bundle, as a JSON array, before that Bundle is
            // passed to buildUri.
            Utility.putJsonArray(extras, new JSONArray(stagedPhotoList));
            dialogFragment.url = Utility.buildUri("m." + com.facebook.FacebookSdk.FACEBOOK_COM, com.facebook.FacebookSdk.getGraphApiVersion() + "/dialog/" + this.docName, extras).toString();
            // The padding is half the close button's intrinsic width plus one; for example, a
            // width of 48 gives 25.
            int padding = dialogFragment.closeButton.getDrawable().getIntrinsicWidth() / 2 + 1;
            dialogFragment.setUpWebView(padding);
        } catch (Throwable throwable) {
            TaskErrorHandler.handle(this, throwable);
        }
    }

    @Override
    public void onPreExecute() {
        switch (this.mode) {
            case 0: {
                super.onPreExecute();
                GroupDocumentActivity activity = (GroupDocumentActivity) this.host;
                // Stored in extra so that onPostExecute can dismiss it.
                this.extra = new ProgressDialog(activity, 2132017453);
                ProgressDialog pd = (ProgressDialog) this.extra;
                pd.setIndeterminate(true);
                pd.setMessage(activity.getString(2131952036));
                pd.setCancelable(false);
                pd.setCanceledOnTouchOutside(false);
                pd.show();
                return;
            }
            case 1: {
                super.onPreExecute();
                PhotoScannerActivity activity = (PhotoScannerActivity) this.host;
                // The camera controls are disabled for the save, and onPostExecute re-enables
                // them.
                activity.loadingSpin.setVisibility(View.VISIBLE);
                activity.disableCameraControls();
                return;
            }
        }
        super.onPreExecute();
    }

    @Override
    public final Object doInBackground(Object[] params) {
        switch (this.mode) {
            case 0: {
                GroupDocumentActivity activity = (GroupDocumentActivity) this.host;
                for (int n = 0; n < ((ArrayList) this.payload).size(); ++n) {
                    ArrayList bitmaps = (ArrayList) this.payload;
                    // Null entries are skipped, so fewer rows than list entries may be written.
                    if (bitmaps.get(n) == null) continue;
                    // A page whose file could not be written gets no document row.
                    File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), FileNameBuilder.build(new StringBuilder(), ".jpg"));
                    try (FileOutputStream fOut = new FileOutputStream(file)) {
                        // compress reports a failed write (a full storage) by returning false.
                        if (!((Bitmap) bitmaps.get(n)).compress(Bitmap.CompressFormat.JPEG, 100, fOut)) continue;
                    } catch (Exception e) {
                        Log.d("GroupDocumentActivity", "File not found: " + e.getMessage());
                        continue;
                    }
                    this.docName = "Doc_" + System.currentTimeMillis();
                    // Rows are added under currentGroup as it stands, but the list is read back
                    // with spaces removed. For example, "My Docs" becomes "MyDocs".
                    activity.database.addDocument(GroupDocumentActivity.currentGroup, file.getPath(), this.docName, activity.getString(2131951843));
                }
                // The list is read from the database here; onPostExecute swaps it in on the UI
                // thread, where the adapter reads the shared list.
                return activity.database.getDocuments(GroupDocumentActivity.currentGroup.replace(" ", ""));
            }
            case 1: {
                PhotoScannerActivity activity = (PhotoScannerActivity) this.host;
                // n indexes capturedPages and becomes the PageItem position, so skipped null
                // entries leave gaps in the positions.
                for (int n = 0; n < activity.capturedPages.size(); ++n) {
                    ArrayList bitmaps = activity.capturedPages;
                    if (bitmaps.get(n) == null) continue;
                    // A page whose file could not be written gets no rows.
                    File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS), FileNameBuilder.build(new StringBuilder(), ".jpg"));
                    try (FileOutputStream fOut = new FileOutputStream(file)) {
                        if (!((Bitmap) bitmaps.get(n)).compress(Bitmap.CompressFormat.JPEG, 100, fOut)) continue;
                    } catch (Exception e) {
                        Log.d("PhotoScannerActivity", "File not found: " + e.getMessage());
                        continue;
                    }
                    // Outside "Group" mode each page joins the current group. In "Group" mode the
                    // first page saved creates a new group, and the later pages join it through
                    // groupName.
                    boolean groupMode = AppState.scanMode.equals("Group");
                    // Group creation depends on pagesList being empty, so the list must start
                    // empty for a new "Group" batch.
                    ArrayList pages = activity.pagesList;
                    if (!groupMode) {
                        activity.groupName = GroupDocumentActivity.currentGroup;
                        this.docName = "Doc_" + System.currentTimeMillis();
                        activity.documentDatabase.addDocument(activity.groupName, file.getPath(), this.docName, activity.getString(2131951843));
                        pages.add(new PageItem((Bitmap) bitmaps.get(n), this.docName, n));
                    } else {
                        PageItem page;
                        if (pages.isEmpty()) {
                            // The name is a resource string followed by the day, month, hour,
                            // minute and second.
                            String newGroupName = activity.getString(2131951655) + AppState.formatDate("_ddMMHHmmss");
                            this.payload = newGroupName;
                            activity.groupName = newGroupName;
                            this.extra = AppState.formatDate("yyyy-MM-dd  hh:mm a");
                            this.docName = "Doc_" + System.currentTimeMillis();
                            activity.documentDatabase.createGroupTable((String) this.payload);
                            // registers the new group in the documents table
                            SQLiteOpenHelper helper = activity.documentDatabase;
                            String name = (String) this.payload;
                            String date = (String) this.extra;
                            String path = file.getPath();
                            String tag = AppState.currentTag;
                            // The AllDocs row takes this first page's path as first_image and
                            // AppState.currentTag as its tag. The database is closed right after
                            // the insert.
                            SQLiteDatabase writableDatabase = helper.getWritableDatabase();
                            ContentValues values = new ContentValues();
                            values.put("name", name);
                            values.put("date", date);
                            values.put("tag", tag);
                            values.put("first_image", path);
                            writableDatabase.insert("AllDocs", null, values);
                            writableDatabase.close();
                            activity.documentDatabase.addDocument((String) this.payload, file.getPath(), this.docName, activity.getString(2131951843));
                            page = new PageItem((Bitmap) bitmaps.get(n), this.docName, n);
                        } else {
                            this.docName = "Doc_" + System.currentTimeMillis();
                            activity.documentDatabase.addDocument(activity.groupName, file.getPath(), this.docName, activity.getString(2131951843));
                            page = new PageItem((Bitmap) bitmaps.get(n), this.docName, n);
                        }
                        pages.add(page);
                    }
                }
                // Results reach onPostExecute through pagesList, not through the return value.
                return null;
            }
            default: {
                // Staging is skipped for a flagged instance, leaving null.
                String[] paths = null;
                if (!TaskErrorHandler.flaggedObjects.contains(this)) {
                    try {
                        paths = this.stagePhotos();
                    } catch (Throwable throwable) {
                        TaskErrorHandler.handle(this, throwable);
                    }
                }
                return paths;
            }
        }
    }

    @Override
    public void onPostExecute(Object object) {
        switch (this.mode) {
            case 0: {
                super.onPostExecute(object);
                ((ProgressDialog) this.extra).dismiss();
                GroupDocumentActivity.documents.clear();
                // The returned list becomes the static documents list after the old one is
                // cleared.
                GroupDocumentActivity.documents = (ArrayList) object;
                // A non-empty list gets one blank DocumentItem appended before the adapter takes
                // it. An empty result leaves the adapter's items as they were.
                if (GroupDocumentActivity.documents.size() > 0) {
                    ArrayList documents = GroupDocumentActivity.documents;
                    documents.add(documents.size(), new DocumentItem());
                    ItemAdapter adapter = ((GroupDocumentActivity) this.host).adapter;
                    adapter.items = GroupDocumentActivity.documents;
                    adapter.notifyDataSetChanged();
                }
                return;
            }
            case 1: {
                super.onPostExecute(object);
                PhotoScannerActivity activity = (PhotoScannerActivity) this.host;
                activity.loadingSpin.setVisibility(View.GONE);
                ArrayList pages = activity.pagesList;
                // If pagesList is empty, get(0) throws, the exception is swallowed and no editor
                // opens. The controls are still re-enabled and the activity finishes.
                try {
                    // The editor receives the pages through the static sharedItems and opens on
                    // the first page's name and position.
                    PhotoScannerActivity.sharedItems = pages;
                    Intent intent = new Intent(activity, SavedEditDocumentActivity.class);
                    intent.putExtra("edit_doc_group_name", activity.groupName);
                    intent.putExtra("current_doc_name", ((PageItem) pages.get(0)).docName);
                    intent.putExtra("position", ((PageItem) pages.get(0)).position);
                    intent.putExtra("from", "PhotoScannerActivity");
                    activity.startActivity(intent);
                } catch (Exception e) {
                }
                activity.enableCameraControls();
                activity.finish();
                return;
            }
            default: {
                if (!TaskErrorHandler.flaggedObjects.contains(this)) {
                    try {
                        this.deliverStagedPhotos((String[]) object);
                    } catch (Throwable throwable) {
                        TaskErrorHandler.handle(this, throwable);
                    }
                }
                return;
            }
        }
    }

    /**
     * Mode 0 constructor. The bitmap list is stored in payload.
     */
    public ImageStagingTask(GroupDocumentActivity activity, ArrayList bitmaps) {
        super();
        this.mode = 0;
        this.host = activity;
        this.payload = bitmaps;
    }

    /**
     * Mode 1: the bitmaps come from the activity's batch list.
     */
    public ImageStagingTask(PhotoScannerActivity activity) {
        super();
        this.mode = 1;
        this.host = activity;
    }
}
