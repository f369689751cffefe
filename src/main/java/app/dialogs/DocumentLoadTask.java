/*
 * Runs one of several screen jobs as an AsyncTask, picked by taskType. The jobs are: scanning a
 * folder tree for PDFs to fill the document list, saving a scanned or rendered image as a new
 * page, exporting or sharing a group's pages, and gathering PDF and image files into
 * AppSettings.allFiles. For types 0 to 6, onPreExecute shows a progress dialog that cannot be
 * cancelled and keeps it in progressDialog. doInBackground then does the file and database work on
 * a worker thread, and onPostExecute closes the dialog and updates or leaves the screen. The
 * untyped fields items, name and groupName carry different values per type, and the save branches
 * overwrite them in doInBackground so that onPostExecute can read the group and page names. The
 * scanners recurse into subfolders and add to lists held in fields, skipping any file whose name
 * is already listed.
 */
package app.dialogs;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;

import app.router.ActionRouter;
import app.scan.AppSettings;
import app.scan.AppState;
import app.ui.adapter.DocumentAdapter;
import text.FileNameBuilder;
import app.imaging.BitmapUtils;
import model.DocFileItem;
import app.model.DocumentItem;
import sorting.SortComparator;
import pdf.docscanner.documentscannerapp.fileconverter.premium.R;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.ActivityBase;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.CropDocsActivity;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.GroupDocumentActivity;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.IDCardPreviewActivity;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.PhotoScannerActivity;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.SavedDocumentPreviewActivity;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.SavedEditDocumentActivity;

/**
 * Raw AsyncTask whose execute arguments are never read; every input comes from fields set by the
 * constructors. taskType values 0 to 6 each have their own branch in all three callbacks, and any
 * other value, such as the 7 set by the no-argument constructor, takes the default branches.
 */
public final class DocumentLoadTask extends AsyncTask {
    // Selects the screen this task works for; every callback switches on it.
    public final int taskType;
    /**
     * The fragment or activity that each branch casts to its own screen class; the default branch
     * of listPdfFiles reads it as the list of DocFileItem results instead.
     */
    public Object host;
    /**
     * Holds different values per taskType: a result list (type 0), the export password (type 2),
     * a file list (types 5 and 6), or the formatted creation date of a new group (types 1, 3 and
     * 4).
     */
    public Serializable items;
    /**
     * The folder to scan (type 0 and the default branch), the export file type (types 2, 5 and 6),
     * or the page name "Doc_" plus the current milliseconds that the save branches (types 1, 3 and
     * 4) store here.
     */
    public Object name;
    /**
     * The list of names already seen (type 0), the group being exported (type 2), the export
     * password (types 5 and 6), or the group that receives a new page (types 1, 3 and 4).
     */
    public Serializable groupName;
    /**
     * Set in onPreExecute and dismissed in onPostExecute; it stays null if the type 0 dialog
     * cannot be built, and the default branch of doInBackground reads it as a folder to scan.
     */
    public Object progressDialog;

    /**
     * Type 0 scans folder for PDFs to fill the document list; both lists start empty because the
     * recursive scan adds to them in place rather than merging returned lists.
     */
    public DocumentLoadTask(DocumentListFragment fragment, File folder) {
        this.taskType = 0;
        host = fragment;
        items = new ArrayList();
        name = folder;
        groupName = new ArrayList();
    }

    /**
     * Type 7 sets no other field, and the default branches read name and progressDialog as File
     * folders and host as the result list, so a caller assigns these before execute.
     */
    public DocumentLoadTask() {
        taskType = 7;
    }

    /**
     * Types 1, 3 and 4 save a new page from the given screen; items, name and groupName are left
     * null here and filled in by doInBackground.
     */
    public DocumentLoadTask(ActivityBase activity, int type) {
        this.taskType = type;
        this.host = activity;
    }

    /**
     * Export from the group screen: fileType "PDF" selects exportPdf, and any other value passes
     * password on to exportFiles.
     */
    public DocumentLoadTask(GroupDocumentActivity activity, String fileType, String password, String groupName) {
        super();
        this.taskType = 2;
        this.host = activity;
        this.name = fileType;
        this.items = password;
        this.groupName = groupName;
    }

    /**
     * Export or share from the saved-document screens (types 5 and 6); pages holds the items to
     * export, fileType "PDF" selects exportPdf and any other value passes password on to
     * exportFiles.
     */
    public DocumentLoadTask(ActivityBase activity, ArrayList pages, final String fileType, String password, int type){
        this.taskType=type;
        this.host=activity;
        this.items=pages;
        this.name=fileType;
        this.groupName=password;

    }

    /**
     * Joins the clock time of date with a relative span at minute resolution (60000 ms); a file
     * changed two minutes ago gives its "hh:mm aa - " time followed by the DateUtils phrase for
     * two minutes ago, in the default locale.
     */
    public static String formatRelativeTime(long date) {
        return FileNameBuilder.newBuilder(new SimpleDateFormat("hh:mm aa - ").format(new Date(date))).append(DateUtils.getRelativeTimeSpanString(date, System.currentTimeMillis(), 60000L).toString()).toString();
    }

    /**
     * Adds a DocFileItem for each .pdf file under path, walking subfolders depth first into the
     * same items list. A listing that throws or returns null adds nothing, and a file whose name
     * is already listed is skipped even in another folder, so a.pdf found in two folders appears
     * once.
     */
    public void collectPdfFiles(File path) {
        File [] files=null;
        try{
            files=path.listFiles();
        }catch (Exception ignored){
            return;
        }


       // The cast is unchecked, so a list holding other element types fails only at get below,
       // where the catch ends the walk of this folder.
       ArrayList<DocFileItem> items=(ArrayList<DocFileItem>) this.items;
        if (files == null) {
            return;
        }
        try {
            if (files.length > 0) {
                for(int i=0;i<files.length;i++){
                    // The nested call adds into the same items field, so there is no returned list
                    // to merge.
                    if (files[i].isDirectory()) {
                        collectPdfFiles(files[i]);
                    } else if (files[i].getName().endsWith(".pdf")) {
                        boolean isDocumentPresent = false;
                        // The check runs over every name collected so far and does not stop at the
                        // first match, so the list stays unique by file name at a cost that grows
                        // with its size.
                        for( int j = 0; j < items.size(); j++) {
                            DocFileItem item = items.get(j);
                            if (item.fileName.equals(files[i].getName())) {
                                isDocumentPresent = true;
                            }
                        }

                        if (!isDocumentPresent) {
                            File file = files[i];
                            long dateInMillis = file.lastModified();
                            String name = file.getName();

                            items.add(new DocFileItem(dateInMillis,  name));


                        }
                    }
                }

            }
        } catch (Exception ignore) {

        }




    }

    /**
     * Same walk as collectPdfFiles but for names ending in "jpg" or "png", collected into the list
     * held in groupName and returned. It returns null when listing folder throws or any step of
     * the loop throws, while a null listing returns the list unchanged.
     */
    public ArrayList collectImageFiles(File folder) {
        File [] files=null;

        try{
            files=folder.listFiles();
        }catch (Exception ignored){
            return null;
        }

        ArrayList items=(ArrayList) this.groupName;

        if (files != null) {
            try {
                if (files.length > 0) {
                    for(int i=0;i<files.length;i++){
                        if (files[i].isDirectory()) {
                            // The nested result is ignored because the nested call adds into the
                            // same groupName list; a null from a failing subfolder therefore does
                            // not stop this level.
                            collectImageFiles(files[i]);
                        } else if (files[i].getName().endsWith("jpg") || files[i].getName().endsWith("png")) {
                            boolean isDocumentPresent = false;
                            for( int j = 0; j < items.size(); j++) {
                                DocFileItem item = (DocFileItem) items.get(j);
                                if (item.fileName.equals(files[i].getName())) {
                                    isDocumentPresent = true;
                                }
                            }

                            if (!isDocumentPresent) {
                                File file = files[i];
                                long dateInMillis = file.lastModified();
                                String name = file.getName();

                                items.add(new DocFileItem(dateInMillis, name));


                            }
                        }
                    }

                }
            } catch (Exception ignore) {
                // A failure anywhere in this folder makes the return value null, though names
                // already added stay in the groupName list.
                return null;
            }
        }




        return items;
    }

    @Override
    public final Object doInBackground(Object[] params) {
        // Runs on the worker thread between onPreExecute and onPostExecute; every branch returns
        // null, so results reach onPostExecute only through fields and the shared static lists.
        switch (taskType) {
            case 0:{
                // The static cache lets a later task on another fragment reuse one scan result
                // without reading storage again.
                ArrayList<DocumentItem> cachedDocs = DocumentListFragment.sharedDocs;
                DocumentListFragment documentListFragment = (DocumentListFragment) host;
                // Rescans only when there is no cache, the cache is empty, or filesChanged is
                // set. The flag is cleared before the scan, so a request raised during the scan is
                // kept for the next run.
                if (cachedDocs == null || cachedDocs.size() <= 0 || DocumentListFragment.filesChanged) {
                    DocumentListFragment.filesChanged = false;
                    // Whatever listPdfFiles returns, including null from a folder that could not
                    // be listed, replaces both the cache and the fragment's list.
                    ArrayList<DocumentItem> documents = listPdfFiles((File) name);
                    DocumentListFragment.sharedDocs = documents;
                    documentListFragment.documents = documents;
                } else {
                    documentListFragment.documents = DocumentListFragment.sharedDocs;
                }
                return null;
            }
            case 1:{
                // AppState.currentBitmap is the image to save; when it is null nothing is written,
                // and groupName and name stay null for onPostExecute.
                Bitmap bitmap = AppState.currentBitmap;
                if(bitmap!=null){
                    // The bytes go to a file with a .jpg suffix in the Documents folder of the
                    // app's external files storage.
                    byte[]data=BitmapUtils.toByteArray(bitmap);

                    CropDocsActivity cropDocsActivity = (CropDocsActivity) host;
                    File path=cropDocsActivity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
                    String fileName= FileNameBuilder.build(new StringBuilder(), ".jpg");
                    File file = new File(path, fileName);
                    try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                        fileOutputStream.write(data);

                    } catch (IOException iOException) {
                        // A failed write is only printed; the database rows below are still added
                        // with this path.
                        iOException.printStackTrace();
                    }

                    // Group mode starts a new group named with the app name plus a _ddMMHHmmss
                    // stamp, and keeps its creation date in items for the AllDocs row.
                    if (AppState.scanMode.equals("Group")) {
                        groupName = cropDocsActivity.getString(R.string.app_name) + AppState.formatDate("_ddMMHHmmss");
                        items = AppState.formatDate("yyyy-MM-dd  hh:mm a");
                        name = "Doc_" + System.currentTimeMillis();
                        cropDocsActivity.dbHelper.createGroup((String) groupName);

                        // The AllDocs row records the group, its date, the current tag and the
                        // saved file as first image; the database is closed right after the
                        // insert.
                        SQLiteOpenHelper dbHelper = cropDocsActivity.dbHelper;
                        SQLiteDatabase database = dbHelper.getWritableDatabase();
                        ContentValues values = new ContentValues();
                        values.put("name", (String) groupName);
                        values.put("date", (String) items);
                        values.put("tag", AppState.currentTag);
                        values.put("first_image", file.getPath());
                        database.insert("AllDocs", null, values);
                        database.close();
                    } else {
                        // Outside group mode the page joins the group that the group screen last
                        // set as current.
                        groupName = GroupDocumentActivity.currentGroup;
                        name = "Doc_" + System.currentTimeMillis();
                    }

                    // Both modes end here, so the saved file is recorded as a page of groupName
                    // under the key_new label.
                    cropDocsActivity.dbHelper.addGroupDocument((String) groupName, file.getPath(), (String) name, cropDocsActivity.getString(R.string.key_new));


                }
                return null;
            }
            case 2: {
                // Only the exact string "PDF" exports a PDF; any other value goes to exportFiles
                // with the password held in items.
                boolean isPdf = ((String) name).equals("PDF");
                String group = (String) groupName;
                GroupDocumentActivity groupDocumentActivity=(GroupDocumentActivity) host;
                if(isPdf){
                    // Exports read the group screen's static page list, not a list passed to this
                    // task.
                    ArrayList documents = GroupDocumentActivity.documents;
                    groupDocumentActivity.exportPdf(group, documents);
                }else {
                    ArrayList documents = GroupDocumentActivity.documents;
                    String password = (String) items;
                    groupDocumentActivity.exportFiles(group, password, documents);
                }
                return null;
            }
            case 3: {
                // Type 3 renders the on-screen containerLayout instead of saving a stored bitmap.
                IDCardPreviewActivity previewActivity = (IDCardPreviewActivity) host;
                previewActivity.aspectLayout.getDrawingCache();
                View view = previewActivity.containerLayout;
                // The bitmap takes the view's current width and height in ARGB_8888, and drawing
                // through a Canvas copies what the view shows; Bitmap.createBitmap throws if
                // either size is zero, for example before layout.
                Bitmap viewBitmap= Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                view.draw(new Canvas(viewBitmap));

                if(viewBitmap!=null){
                    byte[] byteArray = BitmapUtils.toByteArray(viewBitmap);
                    File directory = previewActivity.getExternalFilesDir
                            (Environment.DIRECTORY_DOCUMENTS);
                    String fileName = FileNameBuilder.build(new StringBuilder(), ".jpg");
                    File file = new File(directory, fileName);

                    try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                        fileOutputStream.write(byteArray);
                    } catch (IOException iOException) {
                        // A failed write is logged as a warning and the page is still recorded
                        // below.
                        Log.w("IDCardPreviewActivity", "Cannot write to " + file, iOException);
                    }

                    // Unlike types 1 and 4, the new group name here uses the fixed prefix
                    // DocumentScanner rather than the app_name string.
                    if (AppState.scanMode.equals("Group")) {
                        groupName = "DocumentScanner" + AppState.formatDate("_ddMMHHmmss");
                        items = AppState.formatDate("yyyy-MM-dd  hh:mm a");
                        name = "Doc_" + System.currentTimeMillis();
                        previewActivity.database.createGroup((String) groupName);

                        SQLiteOpenHelper dbHelper = previewActivity.database;
                        SQLiteDatabase database = dbHelper.getWritableDatabase();
                        ContentValues values = new ContentValues();
                        values.put("name", (String) groupName);
                        values.put("date", (String) items);
                        values.put("tag", AppState.currentTag);
                        values.put("first_image", file.getPath());
                        database.insert("AllDocs", null, values);
                        database.close();
                    } else {
                        groupName = GroupDocumentActivity.currentGroup;
                        name = "Doc_" + System.currentTimeMillis();
                    }

                    previewActivity.database.addGroupDocument((String) groupName, file.getPath(), (String) name, previewActivity.getString(R.string.key_new));

                }


                return null;
            }

            case 4:{
                // Same steps as type 1 for the photo scanner screen; when currentBitmap is null no
                // file or row is made.
                Bitmap bitmap = AppState.currentBitmap;
                if(bitmap!=null){
                    byte[]data=BitmapUtils.toByteArray(bitmap);

                    PhotoScannerActivity photoScannerActivity = (PhotoScannerActivity) host;
                    File path=photoScannerActivity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
                    String fileName= FileNameBuilder.build(new StringBuilder(), ".jpg");
                    File file = new File(path, fileName);
                    try (FileOutputStream fileOutputStream = new FileOutputStream(file)) {
                        fileOutputStream.write(data);

                    } catch (IOException iOException) {
                        iOException.printStackTrace();
                    }

                    if (AppState.scanMode.equals("Group")) {
                        groupName = photoScannerActivity.getString(R.string.app_name) + AppState.formatDate("_ddMMHHmmss");
                        items = AppState.formatDate("yyyy-MM-dd  hh:mm a");
                        name = "Doc_" + System.currentTimeMillis();
                        // This screen reaches the database through documentDatabase; it is the
                        // same helper role as dbHelper in the other save branches.
                        photoScannerActivity.documentDatabase.createGroup((String) groupName);

                        SQLiteOpenHelper dbHelper = photoScannerActivity.documentDatabase;
                        SQLiteDatabase database = dbHelper.getWritableDatabase();
                        ContentValues values = new ContentValues();
                        values.put("name", (String) groupName);
                        values.put("date", (String) items);
                        values.put("tag", AppState.currentTag);
                        values.put("first_image", file.getPath());
                        database.insert("AllDocs", null, values);
                        database.close();
                    } else {
                        groupName = GroupDocumentActivity.currentGroup;
                        name = "Doc_" + System.currentTimeMillis();
                    }

                    photoScannerActivity.documentDatabase.addGroupDocument((String) groupName, file.getPath(), (String) name, photoScannerActivity.getString(R.string.key_new));

                }
                return null;
            }
            case 5:{
                // Exports the pages passed in items under the preview screen's documentName;
                // groupName holds the password used for non-PDF exports.
                boolean isPdf = ((String) name).equals("PDF");
                ArrayList fileItems = (ArrayList) items;
                SavedDocumentPreviewActivity previewActivity=(SavedDocumentPreviewActivity) host;
                if(isPdf){
                    previewActivity.exportPdf(previewActivity.documentName, fileItems);
                }else {
                    previewActivity.exportFiles(previewActivity.documentName, (String) groupName, fileItems);
                }
                return null;
            }
            case 6:{
                // Same export as type 5, for the edit screen and its documentName.
                boolean isPdf = ((String) name).equals("PDF");
                ArrayList fileItems = (ArrayList) items;
                SavedEditDocumentActivity editActivity=(SavedEditDocumentActivity) host;
                if(isPdf){
                    editActivity.exportPdf(editActivity.documentName, fileItems);
                }else {
                    editActivity.exportFiles(editActivity.documentName, (String) groupName, fileItems);
                }
                return null;
            }
           default:{
               // The PDF list under name becomes AppSettings.allFiles through the list held in
               // host; collectPdfFiles then walks the folder held in progressDialog into the items
               // field.
               AppSettings.allFiles = listPdfFiles((File) name);

               collectPdfFiles(((File)progressDialog));


               AppSettings.getInstance().getClass();

               // The image folder is the external storage root joined with a path that
               // FileNameBuilder builds from the Downloads name and /DocumentScanner/Images; it is
               // created when missing.
               File file = new File(Environment.getExternalStorageDirectory().getAbsolutePath(), FileNameBuilder.build(new StringBuilder(), Environment.DIRECTORY_DOWNLOADS, "/DocumentScanner/Images"));
               if (!file.exists()) {
                   file.mkdirs();
               }
               String path=file.getAbsolutePath();
               ArrayList imageFiles = collectImageFiles(new File(path));
               ArrayList loadedDocuments = AppSettings.allFiles;
               // Merge rule: images are appended when the PDF list exists, the image list becomes
               // allFiles when the PDF scan gave null, and a null image list leaves allFiles as it
               // is.
               if (loadedDocuments != null) {
                   if (imageFiles != null) {
                       loadedDocuments.addAll(imageFiles);
                   }
               } else if (imageFiles != null) {
                   AppSettings.allFiles = imageFiles;
               }
               return null;
           }
        }
    }

    /**
     * Recursive PDF scan whose branch follows taskType: type 0 builds DocumentItems with date text
     * and thumbnails for the list screen, and any other type builds plain DocFileItems. Nested
     * calls add into the same field list, so only the outermost return value is used.
     */
    public ArrayList listPdfFiles(File path) {
        switch (taskType) {
            case 0: {
                // requireContext and requireActivity throw once the fragment has left its
                // activity; such a throw lands in the catch below and returns null.
                Fragment fragment = (DocumentListFragment) host;
                File[] fileArray = null;
                try {
                    fileArray = path.listFiles();
                } catch (Exception e) {
                    // A listing that throws gives null, while a null listing gives the list built
                    // so far.
                    return null;
                }
                ArrayList<DocumentItem> fileItems = (ArrayList) items;
                if (fileArray == null) {
                    return fileItems;
                }
                try {
                    if (fileArray.length > 0) {
                        for (int i = 0; i < fileArray.length; i++) {
                            if (fileArray[i].isDirectory()) {
                                listPdfFiles(fileArray[i]);
                            } else if (fileArray[i].getName().endsWith(".pdf")) {
                                boolean isDocumentPresent = false;
                                // Duplicates are checked against the groupName list of
                                // DocFileItems, not against fileItems, so a name seen once in this
                                // task is not added again.
                                for (int j = 0; j < ((ArrayList) groupName).size(); j++) {
                                    if (((DocFileItem) ((ArrayList) groupName).get(j)).fileName.equals(fileArray[i].getName())) {
                                        isDocumentPresent = true;
                                    }
                                }
                                // A new name is first recorded in groupName for later checks and
                                // then turned into a DocumentItem holding the name, relative date,
                                // absolute path, thumbnail and change time.
                                if (!isDocumentPresent) {
                                    File file = fileArray[i];
                                    long timeInMillis = file.lastModified();
                                    String fileName = file.getName();

                                    ((ArrayList) groupName).add(
                                            new DocFileItem(
                                                    timeInMillis,
                                                    fileName
                                            )
                                    );

                                    DocumentItem documentItem = new DocumentItem();
                                    documentItem.name = file.getName();
                                    // The date text reads lastModified from the file a second time
                                    // instead of reusing timeInMillis.
                                    documentItem.date = formatRelativeTime(file.lastModified());
                                    documentItem.path = file.getAbsolutePath();
                                    Context context = fragment.requireContext();
                                    // A thumbnail is loaded for each new PDF during the scan;
                                    // fragment.requireActivity() supplies the context for the file URI.
                                    documentItem.bitmap = BitmapUtils.loadThumbnail(
                                            context,
                                            ActivityBase.uriForFile(fragment.requireActivity(), file.getAbsolutePath()));
                                    // The raw milliseconds are kept beside the display text in
                                    // date.
                                    documentItem.lastModified = timeInMillis;
                                    fileItems.add(documentItem);



                                }
                            }
                        }
                    }
                    // Returned only when the whole folder was walked without an exception; any
                    // failure, including a thumbnail load, makes this level return null while
                    // entries already added stay in the lists.
                    return fileItems;
                } catch (Exception e) {
                }
                return null;
            }
            default: {
                File[] files = null;
                try {
                    files = path.listFiles();
                } catch (Exception ignored) {
                    return null;
                }

                // Outside type 0 the result list is the one held in host, shared by every nested
                // call.
                ArrayList<DocFileItem> fileItems = (ArrayList) host;

                if (files == null) {
                    return fileItems;
                }
                try {
                    if (files.length > 0) {
                        for (int i = 0; i < files.length; i++) {
                            if (files[i].isDirectory()) {
                                listPdfFiles(files[i]);
                            } else if (files[i].getName().endsWith(".pdf")) {
                                //check if file is already added to list
                                boolean isDocumentPresent = false;
                                for (int j = 0; j < fileItems.size(); j++) {
                                    DocFileItem item = fileItems.get(j);

                                    if (item.fileName.equals(files[i].getName())) {
                                        isDocumentPresent = true;
                                    }
                                }

                                if (!isDocumentPresent) {
                                    File file = files[i];
                                    long timeInMillis = file.lastModified();
                                    String fileName = file.getName();
                                    fileItems.add(
                                            new DocFileItem(
                                                    timeInMillis,
                                                    fileName
                                            )
                                    );
                                }
                            }
                        }

                    }
                    // The same host list is returned at every level; the return is null only when
                    // the walk threw.
                    return fileItems;
                } catch (Exception ignore) {

                }

                return null;
            }
        }
    }

    @Override
    public final void onPostExecute(Object result) {
        // Runs on the UI thread after doInBackground; every branch except the default closes the
        // dialog made in onPreExecute.
        switch (taskType) {
            case 0: {
                DocumentListFragment documentListFragment = (DocumentListFragment) host;
                super.onPostExecute(result);
                try {
                    // A null documents list throws here, and the catch below then only closes the
                    // dialog.
                    if (documentListFragment.documents.size() > 0) {
                        documentListFragment.recyclerView.setVisibility(View.VISIBLE);
                        documentListFragment.emptyView.setVisibility(View.GONE);
                        // Null entries are dropped before sorting and before the adapter gets the
                        // list.
                        documentListFragment.documents.removeAll(Collections.singleton(null));
                        // The saved sortBy key picks the comparator. "Ascending date" and the
                        // default order use sorting.SortComparator with modes 3 and 2, both name
                        // keys use app.dialogs.SortComparator with mode 0, and any other key keeps
                        // scan order.
                        documentListFragment.sortBy = documentListFragment.preferences.getString("sortBy", AppState.defaultSortOrder);
                        if (documentListFragment.sortBy.equals("Ascending date")) {
                            Log.e("TAG", "onPostExecute: ascending_date");
                            // Failures of the date sorts are swallowed and the list is shown as it
                            // stands.
                            try {
                                Collections.sort(documentListFragment.documents, new SortComparator(3));
                            } catch (Exception exception) {
                            }
                        } else if (documentListFragment.sortBy.equals(AppState.defaultSortOrder)) {
                            try {
                                Collections.sort(documentListFragment.documents, new SortComparator(2));
                            } catch (Exception exception) {}
                        } else if (documentListFragment.sortBy.equals("Ascending name")) {
                            Collections.sort(documentListFragment.documents, new app.dialogs.SortComparator(documentListFragment, 0));
                        } else if (documentListFragment.sortBy.equals(AppState.descendingName)) {
                            Collections.sort(documentListFragment.documents, new app.dialogs.SortComparator(documentListFragment, 0));
                        }
                        // ViewMode "Grid" gives two columns, and any other value, including the
                        // default "List", gives one; both use GridLayoutManager.
                        documentListFragment.viewMode = documentListFragment.preferences.getString("ViewMode", "List");
                        if (documentListFragment.viewMode.equals("Grid")) {
                            documentListFragment.requireActivity();
                            documentListFragment.layoutManager = new GridLayoutManager(documentListFragment.requireContext(), 2);
                        } else {
                            documentListFragment.requireActivity();
                            documentListFragment.layoutManager = new GridLayoutManager(documentListFragment.requireContext(), 1);
                        }
                        // setHasFixedSize(true) tells RecyclerView that changes to its contents do
                        // not change its own size.
                        documentListFragment.recyclerView.setHasFixedSize(true);
                        documentListFragment.recyclerView.setLayoutManager(documentListFragment.layoutManager);
                        FragmentActivity activity = documentListFragment.requireActivity();
                        ArrayList<DocumentItem> documents = documentListFragment.documents;
                        String viewMode = documentListFragment.viewMode;
                        ActionRouter router = new ActionRouter(this, 4);
                        // The adapter gets the activity, the sorted list, the view mode and an
                        // ActionRouter built around this task.
                        DocumentAdapter documentAdapter = new DocumentAdapter(activity, documents, viewMode, router);
                        documentListFragment.adapter = documentAdapter;
                        documentListFragment.recyclerView.setAdapter(documentAdapter);
                    } else {
                        // An empty list still reads sortBy, so the fragment's field matches the
                        // saved preference.
                        documentListFragment.sortBy = documentListFragment.preferences.getString("sortBy", AppState.defaultSortOrder);
                        documentListFragment.recyclerView.setVisibility(View.GONE);
                        documentListFragment.emptyView.setVisibility(View.VISIBLE);
                    }
                    ((ProgressDialog) progressDialog).dismiss();
                } catch (Exception exception) {
                    // A list that fails to show still closes its dialog, unless the screen has gone.
                    if (documentListFragment.getActivity() != null) {
                        ((ProgressDialog) progressDialog).dismiss();
                    }
                }
                return;
            }
            case 1: {


                super.onPostExecute(result);
                // This branch checks the dialog for null before closing it, unlike types 2 to 4.
                ProgressDialog dialog = (ProgressDialog) progressDialog;
                if(dialog!=null){
                    dialog.dismiss();

                }


                CropDocsActivity cropDocsActivity = (CropDocsActivity) host;
                // groupName and name were set by doInBackground; both stay null if there was no
                // bitmap to save.
                cropDocsActivity.currentGroup = (String) groupName;
                cropDocsActivity.documentName = (String) name;


                // A crop started from a group screen only finishes back to it; otherwise the group
                // screen is opened first for the current group.
                if(!cropDocsActivity.openedFromGroup){

                    try {
                        Intent intent = new Intent(cropDocsActivity, GroupDocumentActivity.class);
                        intent.putExtra("current_group", cropDocsActivity.currentGroup);
                        cropDocsActivity.startActivity(intent);
                    }catch (Exception ignored){
                        // If the group screen cannot be started, the crop screen is left open
                        // rather than finished.
                        return;
                    }
                }
                cropDocsActivity.finish();



                return;
            }
            case 2:
                super.onPostExecute(result);
                ((ProgressDialog) progressDialog).dismiss();
                GroupDocumentActivity groupDocumentActivity = (GroupDocumentActivity) host;
                // The same success message is shown for PDF and other export types.
                Toast.makeText(groupDocumentActivity, groupDocumentActivity.getString(R.string.save_pdf_success), Toast.LENGTH_SHORT).show();

                return;

            case 3: {
                super.onPostExecute(result);
                ((ProgressDialog) progressDialog).dismiss();


                IDCardPreviewActivity previewActivity = (IDCardPreviewActivity) host;
                // Opens the group screen on the group the page was added to, then closes the
                // preview.
                Intent intent = new Intent(previewActivity, GroupDocumentActivity.class);
                intent.putExtra("current_group", (String) groupName);
                previewActivity.startActivity(intent);
                previewActivity.finish();

                return;
            }
            case 4: {
                super.onPostExecute(result);
                ((ProgressDialog) progressDialog).dismiss();
                PhotoScannerActivity photoScannerActivity = (PhotoScannerActivity) host;
                // The group name is stored on the screen before the group screen is opened with
                // it.
                photoScannerActivity.groupName = (String) groupName;


                Intent intent = new Intent(photoScannerActivity, GroupDocumentActivity.class);
                intent.putExtra("current_group", photoScannerActivity.groupName);
                photoScannerActivity.startActivity(intent);
                photoScannerActivity.enableCameraControls();
                photoScannerActivity.finish();


                return;
            }
            case 5: {
                super.onPostExecute(result);
                SavedDocumentPreviewActivity previewActivity = (SavedDocumentPreviewActivity) host;
                // The share targets the .pdf path built from the Downloads folder, the scanner
                // folder name and documentName.
                File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                // This path must match where exportPdf writes: Downloads/<app
                // folder>/<documentName>.pdf.
                String pdfPath = path + "/" + previewActivity.getResources().getString(R.string.scanner_folder_name) + "/" + previewActivity.documentName + ".pdf";


                // FLAG_GRANT_READ_URI_PERMISSION below lets the app chosen in the chooser read
                // this URI.
                Uri uri = ActivityBase.uriForFile(previewActivity, pdfPath);
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.setType("application/pdf");

                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                shareIntent.putExtra(Intent.EXTRA_TEXT, "");
                // setFlags replaces any earlier flags, so the read grant is the only flag on the
                // intent.
                shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);


                Intent chooser = Intent.createChooser(shareIntent, null);

                ProgressDialog dialog = (ProgressDialog) progressDialog;
                // isShowing guards the dismiss so a dialog that is already closed is left alone.
                if (dialog.isShowing()){
                    dialog.dismiss();
                }
                previewActivity.startActivity(chooser);

                return;
            }
            case 6: {
                super.onPostExecute(result);
                // Same share flow as type 5, using the edit screen and its documentName.
                SavedEditDocumentActivity editActivity = (SavedEditDocumentActivity) host;
                File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
                String pdfPath = path + "/" + editActivity.getResources().getString(R.string.scanner_folder_name) + "/" + editActivity.documentName + ".pdf";


                Uri uri = ActivityBase.uriForFile(editActivity, pdfPath);
                Intent shareIntent = new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                shareIntent.setType("application/pdf");

                shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
                shareIntent.putExtra(Intent.EXTRA_TEXT, "");
                shareIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);


                Intent chooser = Intent.createChooser(shareIntent, null);

                ProgressDialog dialog = (ProgressDialog) progressDialog;
                if (dialog.isShowing()){
                    dialog.dismiss();
                }
                editActivity.startActivity(chooser);

                return;
            }

            default:
                // The default type has nothing to update on screen; its result lives in
                // AppSettings.allFiles.
                super.onPostExecute(result);



                return;
        }
    }

    @Override
    public final void onPreExecute() {
        // Runs on the UI thread before doInBackground. Types 0 to 6 each show an indeterminate
        // dialog that neither back nor a touch outside can cancel, and keep it in progressDialog
        // for onPostExecute.
        switch (taskType) {
            case 0: {
                DocumentListFragment documentListFragment = (DocumentListFragment) host;
                super.onPreExecute();
                try {
                    // requireContext throws when the fragment is detached; the catch then leaves
                    // progressDialog null and shows no dialog.
                    ProgressDialog dialog = new ProgressDialog(documentListFragment.requireContext(), R.style.AlertDialogTheme);
                    progressDialog = dialog;
                    dialog.setIndeterminate(true);
                    dialog.setMessage(documentListFragment.getString(R.string.fetching_documents));
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                } catch (Exception exception) {
                }
                return;
            }
            case 1: {
                super.onPreExecute();
                CropDocsActivity context = (CropDocsActivity) host;
                 // Types 1 and 3 to 6 use the default dialog theme, while types 0 and 2 pass
                 // R.style.AlertDialogTheme.
                 ProgressDialog dialog = new ProgressDialog(context);
                 progressDialog = dialog;


                dialog.setIndeterminate(true);
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setMessage(context.getString(R.string.savingWithTwoDots));
                dialog.show();


                return;
            }

            case 2: {
                super.onPreExecute();
                GroupDocumentActivity context = (GroupDocumentActivity) host;
                ProgressDialog dialog = new ProgressDialog(context, R.style.AlertDialogTheme);
                progressDialog = dialog;
                dialog.setIndeterminate(true);
                dialog.setMessage(context.getString(R.string.savingWithTwoDots));
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();

                return;
            }

            case 3: {
                super.onPreExecute();
                IDCardPreviewActivity context = (IDCardPreviewActivity) host;
                 ProgressDialog dialog = new ProgressDialog(context);
                 progressDialog = dialog;


                dialog.setIndeterminate(true);
                dialog.setMessage(context.getString(R.string.savingWithTwoDots));
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();




                return;
            }
            case 4: {
                super.onPreExecute();
                PhotoScannerActivity context = (PhotoScannerActivity) host;
                // Camera controls stay locked while the image saves; onPostExecute turns them back
                // on just before the scanner finishes.
                context.disableCameraControls();
                 ProgressDialog dialog = new ProgressDialog(context);
                 progressDialog = dialog;


                dialog.setIndeterminate(true);
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setMessage(context.getString(R.string.save_image));
                dialog.show();


                return;
            }
            case 5: {
                super.onPreExecute();
                SavedDocumentPreviewActivity context = (SavedDocumentPreviewActivity) host;
                 ProgressDialog dialog = new ProgressDialog(context);
                 progressDialog = dialog;


                dialog.setIndeterminate(true);
                dialog.setMessage(context.getString(R.string.savingWithTwoDots));
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();




                return;
            }

            case 6: {
                super.onPreExecute();
                SavedEditDocumentActivity context = (SavedEditDocumentActivity) host;
                ProgressDialog dialog = new ProgressDialog(context);
                progressDialog = dialog;


                dialog.setIndeterminate(true);
                dialog.setMessage(context.getString(R.string.savingWithTwoDots));
                dialog.setCancelable(false);
                dialog.setCanceledOnTouchOutside(false);
                dialog.show();




                return;
            }

            default:
                super.onPreExecute();
                // The default type empties the shared allFiles list before doInBackground replaces
                // it, so allFiles has to be non-null here.
                AppSettings.allFiles.clear();
                return;
        }
    }
}
