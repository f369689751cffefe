package app.dialogs;

import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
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
import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;

import app.database.DocumentDatabase;
import app.model.DocumentItem;
import app.model.PageItem;
import text.FileNameBuilder;
import text.FileNameBuilder;
import app.scan.AppState;
import pdf.docscanner.documentscannerapp.fileconverter.premium.R;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.ActivityBase;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.GroupDocumentActivity;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.PhotoScannerActivity;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.SavedEditDocumentActivity;

/**
 * Runs one of three export flows chosen by the constructor: mode 0 shares a document group as a
 * file, mode 1 saves picked images as a new group, and mode 2 exports from a group activity. Owner
 * must be the matching screen type, or the casts in each step fail.
 */
public final class PdfExportTask extends AsyncTask {

    /**
     * Fixed per constructor: 0 is the documents fragment, 1 the tools fragment, 2 the group
     * activity. Every switch sends any value other than 0 and 1 to the group activity path.
     */
    public final int mode;

    public final Object owner;

    public String docName;

    public String label;

    /**
     * Mode 1 holds the source bitmap list; modes 0 and 2 hold the password (the "compression type"
     * argument) used when the label is not "PDF".
     */
    public final Serializable extra;

    public String email;

    /**
     * Mode 1 holds the list of PageItem that is filled in the background and read after. Modes 0
     * and 2 hold the share target, where "gmail" picks the mail client.
     */
    public final Serializable payload;
    public ProgressDialog progressDialog;

    //ToolsFragments的对象
    public PdfExportTask(ToolsFragment toolsFragment, ArrayList imageList) {
        // Mode 1 leaves docName, label and email null until doInBackground fills them while
        // handling the first image that is not null.
        mode = 1;
        owner = toolsFragment;
        payload = new ArrayList();
        new ArrayList();

        extra = imageList;
    }

    public PdfExportTask(GroupDocumentActivity groupDocumentActivity, String fileFormat, String compressionType, String emailId, String groupName, String target) {
        mode = 2;
        owner = groupDocumentActivity;
        label = fileFormat;
        extra = compressionType;
        email = emailId;
        docName = groupName;
        payload = target;
    }

    public PdfExportTask(DocumentsFragment documentsFragment, String docName, String format, String compressionType, String emailId, String target) {
        mode = 0;
        owner = documentsFragment;
        this.docName = docName;
        label = format;
        extra = compressionType;
        email = emailId;
        payload = target;
    }

    //开启线程前开启精度对话框
    @Override
    public final void onPreExecute() {
        // The dialog cannot be cancelled by the user, so it stays up until onPostExecute dismisses
        // it.
        switch (mode) {
            case 0: {
                super.onPreExecute();
                DocumentsFragment owner = (DocumentsFragment) this.owner;
                progressDialog = new ProgressDialog(owner.requireContext(), R.style.Progress_Circle);
                progressDialog.setIndeterminate(true);
                String string = owner.getString(R.string.loading);
                progressDialog.setMessage(string);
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
                String string = toolsFragment.requireActivity().getString(2131951853);
                progressDialog.setMessage(string);
                progressDialog.setCancelable(false);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.show();
                return;
            }

            default: {
                super.onPreExecute();
                GroupDocumentActivity activity = (GroupDocumentActivity) this.owner;
                progressDialog = new ProgressDialog((Context) activity, R.style.Progress_Circle);
                progressDialog.setIndeterminate(true);
                String string = activity.getString(R.string.loading);
                progressDialog.setMessage(string);
                progressDialog.setCancelable(false);
                progressDialog.setCanceledOnTouchOutside(false);
                progressDialog.show();
            }
        }
    }

    //开启线程
    @Override
    public final Object doInBackground(Object[] params) {
        // Modes 0 and 1 return from inside their cases, so only mode 2 runs the code after this
        // switch.
        switch (mode) {
            case 0: {
                ArrayList documentItems = new ArrayList();
                documentItems.clear();

                DocumentsFragment fragment = (DocumentsFragment) this.owner;
                DocumentDatabase dbHelper = fragment.databaseHelper;
                // Spaces are stripped from the name before the lookup, so the group key is the
                // name without spaces.
                ArrayList<DocumentItem> items = dbHelper.getGroupDocuments(this.docName.replace(" ", ""));
                ArrayList<Bitmap> bitmaps = new ArrayList();

                //遍历items，一个for循环，循环里面有一个try块
                for (DocumentItem item : items) {
                    try {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                        // A missing file is caught and skipped, so the bitmap list can be shorter
                        // than the item list. A file that fails to decode adds a null entry
                        // instead.
                        FileInputStream input = new FileInputStream(new File(item.path));
                        Bitmap imagePath = BitmapFactory.decodeStream(input, null, options);
                        input.close();
                        bitmaps.add(imagePath);
                    } catch (IOException obj) {
                        obj.printStackTrace();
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

            case 1: {
                int index = 0;
                // The size is read again on each pass and the loop stops once index reaches it.
                // Null bitmaps are skipped but still take up an index.
                while (true) {
                    ArrayList<Bitmap> bitmaps = (ArrayList<Bitmap>) extra;
                    int size = bitmaps.size();

                    if (index >= size) {
                        return null;
                    }

                    if (bitmaps.get(index) != null) {
                        ToolsFragment toolsFragment = (ToolsFragment) this.owner;
                        Context context = toolsFragment.requireActivity();
                        File file1 = context.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
                        // Each image gets its own file in the app's documents folder; the stored
                        // path is used even if the write below fails.
                        String jpeg = FileNameBuilder.build(new StringBuilder(), ".jpg");
                        File file2 = new File(file1, jpeg);

                        try {
                            FileOutputStream fileOutputStream = new FileOutputStream(file2);
                            Bitmap bitmap = (Bitmap) bitmaps.get(index);
                            Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
                            int quality = 100;
                            OutputStream outputStream = fileOutputStream;
                            // Quality 100 is the highest JPEG quality, so the saved file loses as
                            // little as possible.
                            bitmap.compress(format, quality, outputStream);
                            fileOutputStream.close();

                        } catch (Exception e) {
                            StringBuilder stringBuilder1 = new StringBuilder();
                            stringBuilder1.append("File not found: ");
                            String message = e.getMessage();
                            stringBuilder1.append(message);
                            String str = stringBuilder1.toString();
                            Log.d("TAG", str);
                        }

                        //以上一大段代码是给文件命名与设置路径的
                        ArrayList<PageItem> pageItems = (ArrayList<PageItem>) payload;
                        String name;
                        PageItem item;
                        // The group is created and named with the first image that is not null
                        // (email is still null until then); later images are added to it.
                        if (email == null) {
                            StringBuilder stringBuilder2 = new StringBuilder();
                            Context context2 = toolsFragment.requireActivity();
                            String str2 = context2.getString(R.string.single_photo_);
                            stringBuilder2.append(str2);
                            // The group name gets a day, month and time suffix, for example
                            // "_0512143007" for 5 December at 14:30:07, so two exports made in
                            // different seconds get different names.
                            String str = AppState.formatDate("_ddMMHHmmss");
                            stringBuilder2.append(str);
                            name = stringBuilder2.toString();
                            email = name;
                            String dateString = AppState.formatDate("yyyy-MM-dd  hh:mm a");
                            label = dateString;
                            // Each page gets a "Doc_" name built from the current milliseconds;
                            // two images handled in the same millisecond would share a name.
                            docName = "Doc_" + System.currentTimeMillis();
                            //以上给组名，日期赋值
                            toolsFragment.dbHelper.createGroup(email);
                            SQLiteOpenHelper dbHelper = toolsFragment.dbHelper;
                            String name2 = email;
                            String date = label;
                            String path = file2.getPath();
                            String tag = AppState.currentTag;
                            SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
                            ContentValues values = new ContentValues();
                            values.put("name", name2);
                            values.put("date", date);
                            values.put("tag", tag);
                            // The AllDocs row records the first image's path as the group's cover.
                            values.put("first_image", path);
                            writableDatabase.insert("AllDocs", null, values);
                            // The database is closed right after the insert, so the next helper
                            // call must open it again.
                            writableDatabase.close();

                            String docName_2 = email;
                            String name2_2 = file2.getPath();
                            String date2 = docName;
                            String tag2 = toolsFragment.requireActivity().getString(R.string.photo_tag);
                            toolsFragment.dbHelper.addGroupDocument(docName_2, name2_2, date2, tag2);
//                            入参：组名，路径，组内命，tag

                            Object bitmapObj = bitmaps.get(index);
                            Bitmap bitmapImage = (Bitmap) bitmapObj;
                            // The position is the page's place among the stored pages, which the
                            // editor opens at.
                            PageItem pageItemObj = new PageItem(bitmapImage, docName, pageItems.size());
                            pageItems.add(pageItemObj);
                        } else {
                            StringBuilder sb = new StringBuilder();
                            sb.append("Doc_");
                            long timestamp = System.currentTimeMillis();
                            sb.append(timestamp);
                            docName = sb.toString();

                            String docName_3 = email;
                            String name_3 = file2.getPath();
                            String date_3 = docName;
                            String tag_3 = toolsFragment.requireActivity().getString(R.string.photo_tag);
                            toolsFragment.dbHelper.addGroupDocument(docName_3, name_3, date_3, tag_3);
//                            入参：组名，路径，闭组内文档明，tag
                            item = new PageItem((Bitmap) bitmaps.get(index), docName, pageItems.size());
                            pageItems.add(item);
                        }
                    }

                    ++index;
                }
            }
        }

        GroupDocumentActivity groupDocumentActivity = (GroupDocumentActivity) this.owner;
        String string = groupDocumentActivity.getString(R.string.capital_all);
        // Exporting the "all" group re-reads every page from the database. Otherwise only the
        // bitmaps the activity already holds as selected are saved.
        boolean equals = this.docName.equals(string);
        if (equals) {
            ArrayList arrayList = new ArrayList();
            arrayList.clear();
            DocumentDatabase documentDatabase = groupDocumentActivity.database;
            String str = GroupDocumentActivity.currentGroup;
            // The key is the group name with spaces removed, the same rule as in mode 0.
            String str2 = str.replace(" ", "");
            ArrayList<DocumentItem> documentItemArrayList = documentDatabase.getGroupDocuments(str2);
            ArrayList<Bitmap> listBitmap = new ArrayList();
            Iterator iterator = documentItemArrayList.iterator();

            Bitmap bmp;
            while (iterator.hasNext()) {
                DocumentItem item1 = (DocumentItem) iterator.next();
                try {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    Bitmap.Config config = Bitmap.Config.ARGB_8888;
                    options.inPreferredConfig = config;
                    String path = item1.path;
                    File file = new File(path);
                    FileInputStream inputStream = new FileInputStream(file);
                    // Bitmaps are kept at full ARGB_8888 size for every page, so memory grows with
                    // the group's page count.
                    bmp = BitmapFactory.decodeStream(inputStream, null, options);
                    inputStream.close();
                    listBitmap.add(bmp);
                } catch (IOException obj) {
                    obj.printStackTrace();
                }
            }

            if (this.label.equals("PDF")) {
                String document_id = GroupDocumentActivity.currentGroup;
                groupDocumentActivity.createPdfInDownloads(document_id, listBitmap);
            } else {
                String document_id = GroupDocumentActivity.currentGroup;
                String notice = (String) this.extra;
                groupDocumentActivity.createEncryptedPdf(document_id, notice, listBitmap);
            }
        } else if (this.label.equals("PDF")) {
            String document_id = GroupDocumentActivity.currentGroup;
            ArrayList Bitmaps = groupDocumentActivity.selectedBitmaps;
            groupDocumentActivity.createPdfInDownloads(document_id, Bitmaps);
        } else {
            String document_id = GroupDocumentActivity.currentGroup;
            ArrayList Bitmaps = groupDocumentActivity.selectedBitmaps;
            String notice = (String) this.extra;
            groupDocumentActivity.createEncryptedPdf(document_id, notice, Bitmaps);
        }

        return null;
    }

    @Override
    public final void onPostExecute(Object var) {
        switch (mode) {
            case 0: {
                // doInBackground always returns null, so var is null here and the casts have no
                // effect.
                super.onPostExecute((String) var);
                StringBuilder sb1 = new StringBuilder();
                // The path is built as Downloads/<app folder>/<docName>.pdf. It must match where
                // saveImagesAsPdf writes, or the shared URI points to nothing.
                StringBuilder sb2 = sb1.append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS));
                sb2.append("/");
                DocumentsFragment documentsFragment = (DocumentsFragment) this.owner;
                StringBuilder sb3 = sb1.append(documentsFragment.getResources().getString(R.string.app_folder_name));
                sb3.append("/");
                String fileName = this.docName;
                String formate = ".pdf";
                String path = FileNameBuilder.build(sb1, fileName, formate);
                Context context = documentsFragment.requireActivity();
                Uri uri = ActivityBase.uriForFile((android.app.Activity) context, path);
                String payload = (String) this.payload;
                // Any target other than "gmail" opens the general share chooser.
                boolean b = payload.equals("gmail");
                Intent mailIntent;
                String email = this.email;
                if (b) {
                    Intent intent1 = new Intent();
                    String action = "android.intent.action.SEND";
                    intent1.setAction(action);
                    String type = "application/pdf";
                    intent1.setType(type);
                    String uriStr = "android.intent.extra.STREAM";
                    intent1.putExtra(uriStr, uri);
                    intent1.putExtra("android.intent.extra.SUBJECT", fileName);
                    String emailStr = "android.intent.extra.EMAIL";
                    String[] array = new String[1];
                    array[0] = email;
                    intent1.putExtra(emailStr, array);
                    // Sends only to the mail client's package. If it is not installed, the chooser
                    // has nothing to show.
                    intent1.setPackage("com.google.android.gm");
                    // Flag 1 grants the receiving app read access to the shared URI.
                    intent1.setFlags(1);
                    mailIntent = Intent.createChooser(intent1, null);
                    boolean b1 = this.progressDialog.isShowing();
                    if (b1) {
                        this.progressDialog.dismiss();
                    }
                } else {
                    Intent intent1 = new Intent();
                    intent1.setAction("android.intent.action.SEND");
                    intent1.setType("application/pdf");
                    intent1.putExtra("android.intent.extra.STREAM", uri);
                    intent1.putExtra("android.intent.extra.SUBJECT", fileName);
                    intent1.putExtra("android.intent.extra.EMAIL", new String[]{email});
                    intent1.setFlags(1);
                    mailIntent = Intent.createChooser(intent1, null);
                    boolean b1 = this.progressDialog.isShowing();
                    if (b1) {
                        this.progressDialog.dismiss();
                    }
                }
                documentsFragment.startActivity(mailIntent);
                return;
            }
            case 1: {
                super.onPostExecute((Bitmap) var);
                // Dismissed before the try, so a failure launching the editor still clears the
                // dialog.
                this.progressDialog.dismiss();
                ArrayList<PageItem> payload1 = (ArrayList<PageItem>) this.payload;
                String email1 = this.email;
                ToolsFragment toolsFragment = (ToolsFragment) this.owner;

                try {
                    // The page list is handed to the editor through a static field, not through
                    // the intent.
                    PhotoScannerActivity.sharedItems = payload1;
                    Context context = toolsFragment.requireActivity();
                    Intent intent = new Intent(context, SavedEditDocumentActivity.class);
                    String s = "edit_doc_group_name";
                    intent.putExtra(s, email1);
                    String s2 = "current_doc_name";
                    // Throws when no page was added. The empty catch then drops the error and the
                    // editor is not opened.
                    intent.putExtra(s2, ((PageItem) payload1.get(0)).docName);
                    String positionKey = "position";
                    intent.putExtra(positionKey, ((PageItem) payload1.get(0)).position);
                    String fromKey = "from";
                    intent.putExtra(fromKey, "PhotoScannerActivity");
                    // The request code 7880 lets the fragment pick out this result when the editor
                    // returns.
                    toolsFragment.startActivityForResult(intent, 7880);

                } catch (Exception e) {
                    ;
                }

                return;
            }
            default: {
                super.onPostExecute((String) var);

                String shareWithKey = "gmail";
                String str2 = "android.intent.extra.EMAIL";
                String[] stringArrayEmail = new String[1];
                stringArrayEmail[0] = this.email;

                GroupDocumentActivity groupDocumentActivity = (GroupDocumentActivity) this.owner;
                boolean bFF = false;
                // Cleared before the share starts, so coming back from the chooser does not reload
                // the pages.
                groupDocumentActivity.reloadOnResume = bFF;
                StringBuilder sb = new StringBuilder();
                sb.append(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS));
                sb.append("/");
                Resources resources = groupDocumentActivity.getResources();
                // The folder createPdfInDownloads writes to.
                String fileDirName = resources.getString(2131951655);
                sb.append(fileDirName);
                sb.append("/");
                String documentGroupName = GroupDocumentActivity.currentGroup;
                sb.append(documentGroupName);
                // Named after the activity's group name, not docName, so the "all" export and a
                // selection export share one file path.
                sb.append(".pdf");
                String blackFileName = sb.toString();
                Uri blackPath = ActivityBase.uriForFile(groupDocumentActivity, blackFileName);

                String payload = (String) this.payload;
                Intent intent;
                boolean boolPayloadW = payload.equals(shareWithKey);
                if (boolPayloadW) {
                    Intent intent1 = new Intent();
                    String share = "android.intent.action.SEND";
                    intent1.setAction(share);
                    String stringPdfType = "application/pdf";
                    intent1.setType(stringPdfType);
                    String extraStrem = "android.intent.extra.STREAM";
                    intent1.putExtra(extraStrem, blackPath);

                    String extraSubject = "android.intent.extra.SUBJECT";
                    intent1.putExtra(extraSubject, documentGroupName);
                    intent1.putExtra(str2, stringArrayEmail);
                    intent1.setPackage("com.google.android.gm");
                    intent1.setFlags(1);
                    intent = Intent.createChooser(intent1, null);
                    boolean bIsshow = this.progressDialog.isShowing();
                    if (bIsshow) {
                        this.progressDialog.dismiss();
                    }
                } else {
                    // 非（邮件）来执行这个else{}方法
                    Intent intent2 = new Intent();
                    String actionSend = "android.intent.action.SEND";
                    intent2.setAction(actionSend);

                    String typePdf = "application/pdf";
                    intent2.setType(typePdf);

                    String streamInstentExtra = "android.intent.extra.STREAM";
                    intent2.putExtra(streamInstentExtra, blackPath);

                    String subjectInstentExtra = "android.intent.extra.SUBJECT";
                    intent2.putExtra(subjectInstentExtra, documentGroupName);

                    String instentExtra = "android.intent.extra.EMAIL";
                    String[] array = new String[1];
                    array[0] = this.email;

                    intent2.putExtra(instentExtra, array);
                    intent2.setFlags(1);
                    intent = Intent.createChooser(intent2, null);
                    boolean b2 = this.progressDialog.isShowing();
                    if (b2) {
                        this.progressDialog.dismiss();
                    }
                }

                // Started even when the export wrote no file, so the share can point to a file
                // that does not exist.
                groupDocumentActivity.startActivity(intent);
                return;
            }
        }
    }

}
