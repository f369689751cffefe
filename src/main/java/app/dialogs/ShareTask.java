/*
 * Runs one of seven background jobs chosen by taskType: exporting a document's page images to the
 * public Downloads folder, turning documents into PDFs for a multi-send share, loading a sticker's
 * scaled picture, flattening the edited page into a saved image, saving a signature, exporting a
 * group's images, or downloading a URL into a file. Each constructor fixes taskType and fills
 * owner and payload. onPreExecute shows a progress dialog and keeps it in extra, doInBackground
 * does the file or database work, and onPostExecute dismisses the dialog and updates the owning
 * screen. The Object fields are cast differently per job, so each task needs the constructor that
 * matches its type.
 */
package app.dialogs;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Set;

import app.callbacks.FileCallback;
import stickers.DrawableItem;
import safety.TaskErrorHandler;
import app.imaging.BitmapUtils;
import app.logging.DebugLog;
import app.model.DocumentItem;
import app.util.DelayedRunnable;
import app.scan.AppState;
import stickers.StickerImageData;
import stickers.StickerImageView;
import app.sticker.StickerSource;
import text.FileNameBuilder;
import app.ui.actions.MediaScanListener;
import app.util.DocHelpers;
import pdf.docscanner.documentscannerapp.fileconverter.premium.R;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_Scrapbook.StickerHolderView;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.ActivityBase;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.DocumentEditorActivity;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.GroupDocumentActivity;

/**
 * Background work for several screens; taskType selects which job runs.
 */
public final class ShareTask extends AsyncTask {
   /**
    * Read by all three lifecycle methods: 0 and 5 export images, 1 shares PDFs, 2 loads a sticker
    * picture, 3 saves the edited page, 4 saves a signature, and any other value runs the download.
    */
   public final int taskType;
   /**
    * The screen or view the job acts on; for the download job it is the target File instead.
    */
   public Object owner;
   /**
    * Job input or result: a document name (0), the list of URIs being built (1), the view's
    * Context (2), the group name (3), the signature bitmap (4), image paths (5), or the URL string
    * (download).
    */
   public Object payload;
   /**
    * Holds the progress dialog made in onPreExecute for jobs 0, 1, 3, 4 and 5, the sticker image
    * data for job 2, and is read as the FileCallback by the download job.
    */
   public Object extra;

   /**
    * Builds a sticker-load job and, unless fullScale is set, picks one scale that fits all
    * stickers of the holder into the memory budget, rescaling the other stickers to match.
    */
   public ShareTask(StickerImageView view, StickerSource source, boolean fullScale) {
      this.taskType = 2;
      this.owner = view;
      this.payload = view.getContext();
      float scale = 1.0F;
      if (!fullScale) {
         // Shares the free memory among the stickers of the holder.
         StickerHolderView holder = view.holder;
         ArrayList stickers = holder.stickers;
         // Sums the byte counts the stickers report, so the scale below compares their total need
         // with the budget.
         long allocated = 0L;
         long requested = 0L;

         for (Iterator counter = stickers.iterator(); counter.hasNext(); ) {
            StickerImageView counted = (StickerImageView) counter.next();
            allocated += counted.getAllocatedByteCount();
            requested += counted.getRequestedByteCount();
         }

         // Memory used outside the stickers is totalMemory minus their allocation; half of what
         // remains under maxMemory becomes the cap. For example, 256 MB max, 200 MB total and 60
         // MB in stickers give (256 − 140) / 2 = 58 MB.
         long available = (Runtime.getRuntime().maxMemory() - (Runtime.getRuntime().totalMemory() - allocated)) / 2L;
         // The budget only shrinks here, so it keeps the lowest cap computed so far.
         if (holder.memoryBudget > available) {
            holder.memoryBudget = available;
         }

         // Budget over total requested bytes, clamped to the range 0 to 1: 40 MB over 100 MB gives
         // 0.4. With zero requested bytes a positive budget divides to infinity, which clamps to
         // 1.
         scale = (float) ((double) holder.memoryBudget / requested);
         // A negative result becomes 0, and case 2 of doInBackground then returns null without
         // loading anything.
         if (!(scale <= 0.0F)) {
            if (scale >= 1.0F) {
               scale = 1.0F;
            }
         } else {
            scale = 0.0F;
         }

         // The other stickers take the new scale; their picture is rebuilt only when it moves more
         // than 0.2 away from a scale below 1, or when the old scale was 0. So 0.4 to 0.7 reloads,
         // 0.4 to 0.5 does not, and 1.0 to 0.3 does not.
         for (Iterator others = stickers.iterator(); others.hasNext(); ) {
            StickerImageView other = (StickerImageView) others.next();
            if (view != other) {
               boolean reload;
               if (Math.abs(scale - other.scale) > 0.2 && other.scale != 1.0F) {
                  reload = true;
               } else {
                  reload = false;
               }

               if (other.scale == 0.0F) {
                  reload = true;
               }

               other.scale = scale;
               if (reload) {
                  Bitmap cache = other.cacheBitmap;
                  // The cached bitmap is freed only when the new scale is below full size, since a
                  // full-scale cache is still valid, and only when it is a scaled copy, not the
                  // sticker's own picture.
                  if (cache != null && scale != 1.0F && cache != (other.useSource ? other.sourceBitmap : other.data.bitmap)) {
                     cache.recycle();
                     other.cacheBitmap = null;
                  }

                  // Asks the VM to collect, so memory freed by the recycle can be reclaimed before
                  // the reload allocates.
                  System.gc();
                  // loadPending keeps at most one queued load per sticker, and a scale of 0 queues
                  // none.
                  if (!other.loadPending && other.scale != 0.0F) {
                     other.loadPending = true;
                     // The reload is posted to the view's message queue instead of running inside
                     // this constructor.
                     other.post(new DelayedRunnable(other, 13));
                  }
               }
            }
         }
      }

      // The sticker being loaded gets the scale last; with fullScale it stays 1.
      view.scale = scale;
      // Stored for case 2 of doInBackground; a source that is not a StickerImageData fails this
      // cast.
      this.extra = (StickerImageData) source;

   }

   /**
    * General constructor for jobs with serializable input, such as the download job, which takes
    * the URL string as payload and the target File as owner.
    */
   public ShareTask(Object owner, Serializable payload, int taskType) {
      this.taskType = taskType;
      this.owner = owner;
      this.payload = payload;
   }

   /**
    * Type 6 falls to the download branch; owner, payload and extra are public and are read from
    * there by that branch.
    */
   public ShareTask() {
      this.taskType = 6;
   }

   /**
    * Multi-document share: payload starts as an empty list that case 1 fills with one PDF URI per
    * document that has pages.
    */
   public ShareTask(DocumentsFragment fragment) {
      this.taskType = 1;
      this.owner = fragment;
      this.payload = new ArrayList();
   }

   /**
    * Editor jobs: 3 saves the edited page and 4 saves a signature; payload is filled during the
    * job.
    */
   public ShareTask(DocumentEditorActivity activity, int taskType) {
      this.taskType = taskType;
      this.owner = activity;
   }

   @Override
   public final Object doInBackground(Object[] params) {
      switch (this.taskType) {
         case 0: {
            DocumentsFragment fragment = (DocumentsFragment) this.owner;

            try {
               // The document name loses its spaces, the same form case 1 uses as its table name;
               // all paths are collected before any image is decoded.
               ArrayList items = fragment.databaseHelper.getDocuments(((String) this.payload).replace(" ", ""));
               ArrayList paths = new ArrayList();
               Iterator itemIterator = items.iterator();

               while (itemIterator.hasNext()) {
                  paths.add(((DocumentItem) itemIterator.next()).path);
               }

               Iterator pathIterator = paths.iterator();

               while (pathIterator.hasNext()) {
                  String imagePath = (String) pathIterator.next();
                  BitmapFactory.Options options = new BitmapFactory.Options();
                  // ARGB_8888 keeps full colour depth for the quality-100 JPEG re-encode below.
                  options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                  FileInputStream input = new FileInputStream(imagePath);
                  Bitmap bitmap = BitmapFactory.decodeStream(input, null, options);
                  input.close();
                  // The folder is rebuilt and checked for every image; mkdirs also creates missing
                  // parent folders.
                  File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + fragment.getResources().getString(R.string.scanner_folder_name) + "/Images");
                  if (!dir.exists()) {
                     dir.mkdirs();
                  }

                  // The file name is the current time in milliseconds, and an existing file of
                  // that name is deleted first.
                  File imageFile = new File(dir, System.currentTimeMillis() + ".jpg");
                  if (imageFile.exists()) {
                     imageFile.delete();
                  }

                  // An image that cannot be decoded yields null and is skipped, but an IOException
                  // on any file ends the loop for all later ones.
                  if (bitmap != null) {
                     FileOutputStream output = new FileOutputStream(imageFile);
                     bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
                     output.close();
                     String savedPath = imageFile.getPath();
                     Context context = fragment.requireContext();
                     DebugLog.e("path", savedPath);
                     // The media scan makes the new JPEG visible to gallery apps; the listener
                     // receives the scan result.
                     MediaScannerConnection.scanFile(context, new String[]{savedPath}, null, new MediaScanListener());
                  }
               }
            } catch (IOException e) {
               e.printStackTrace();
            }

            return null;
         }
         case 1: {
            DocumentsFragment fragment = (DocumentsFragment) this.owner;
            // For each document this reads its page rows, decodes each page image, writes one PDF
            // and adds its URI to payload.
            Iterator documentIterator = fragment.documents.iterator();

            while (documentIterator.hasNext()) {
               String docName = ((DocumentItem) documentIterator.next()).name;
               SQLiteOpenHelper helper = fragment.databaseHelper;
               String tableName = docName.replace(" ", "");
               ArrayList pages = new ArrayList();
               // The table name is wrapped in double quotes with inner quotes doubled, so the name
               // forms a single SQL identifier.
               String query = DocHelpers.concat2("SELECT  * FROM ", "\"" + tableName.replace("\"", "\"\"") + "\"");
               SQLiteDatabase database = helper.getReadableDatabase();
               Log.e("DBHelper", query);
               Cursor cursor = database.rawQuery(query, null);
               // Columns are read as id, name, date and path; rows with a null name are dropped,
               // and an empty table leaves no pages, so no PDF is made for it.
               if (cursor.moveToFirst()) {
                  do {
                     DocumentItem page = new DocumentItem();
                     page.id = Integer.parseInt(cursor.getString(0));
                     page.name = cursor.getString(1);
                     page.date = cursor.getString(2);
                     page.path = cursor.getString(3);
                     if (page.name != null) {
                        pages.add(page);
                     }
                  } while (cursor.moveToNext());
               }

               ArrayList bitmaps = new ArrayList();
               Iterator pageIterator = pages.iterator();

               while (pageIterator.hasNext()) {
                  DocumentItem page = (DocumentItem) pageIterator.next();

                  BitmapFactory.Options options;
                  try {
                     options = new BitmapFactory.Options();
                     options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                     FileInputStream input = new FileInputStream(page.path);
                     bitmaps.add(BitmapFactory.decodeStream(input, null, options));
                     input.close();
                  } catch (IOException e) {
                     e.printStackTrace();
                  }
               }

               if (bitmaps.size() > 0) {
                  fragment.saveImagesAsPdf(docName, bitmaps);
                  ArrayList uris = (ArrayList) this.payload;
                  // The URI points at Downloads, the app folder and the document name plus .pdf;
                  // onPostExecute shares the whole list with read permission.
                  String pdfPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + fragment.getResources().getString(R.string.app_folder_name) + "/" + docName + ".pdf";
                  uris.add(ActivityBase.uriForFile(fragment.requireActivity(), pdfPath));
               }
            }

            return null;
         }
         case 2: {
            StickerImageView sticker = (StickerImageView) this.owner;
            if (sticker.scale != 0.0F && sticker.holder != null) {
               // Minimum priority keeps this scaling from competing with the main thread.
               Thread.currentThread().setPriority(Thread.MIN_PRIORITY);
               // baseSize times scale is the target pixel count; a base of 4,000,000 at scale 0.25
               // gives 1,000,000 pixels.
               long targetArea = Math.round(sticker.baseSize * sticker.scale);
               StickerImageData data = (StickerImageData) this.extra;
               // The sticker's own picture gives the shape that its scaled copy keeps.
               Bitmap shape = sticker.useSource ? sticker.sourceBitmap : data.bitmap;
               // A missing picture falls back to a square shape.
               float[] shapeSize = shape == null ? new float[]{1.0F, 1.0F} : new float[]{(float) shape.getWidth(), (float) shape.getHeight()};
               double aspect = (double) shapeSize[0] / shapeSize[1];
               // Width and height keep the aspect while their product meets the area: 1,000,000
               // pixels at aspect 2.0 give width √2,000,000 ≈ 1414 and height √500,000 ≈ 707.
               int scaledWidth = (int) Math.sqrt(targetArea * aspect);
               int scaledHeight = (int) Math.sqrt(1.0 / aspect * targetArea);
               Bitmap source;
               if (sticker.useSource) {
                  source = sticker.sourceBitmap;
               } else {
                  source = data.bitmap;
               }

               if (source != null) {
                  int width = source.getWidth();
                  // Only downscales when the source exceeds the target area by more than 1%; the
                  // source stays whole, as the sticker keeps it for later loads at other scales.
                  if (!(source.getHeight() * width <= targetArea * 1.01F) && scaledWidth > 0 && scaledHeight > 0) {
                     sticker.cacheBitmap = Bitmap.createScaledBitmap(source, scaledWidth, scaledHeight, true);
                  } else {
                     sticker.cacheBitmap = source;
                  }
               }

               // The result goes to applyBitmap on the main thread; a null source returns whatever
               // cache the sticker already held.
               return sticker.cacheBitmap;
            } else {
               return null;
            }
         }
         case 3: {
            DocumentEditorActivity activity = (DocumentEditorActivity) this.owner;
            // Flattens the document view by drawing it into a bitmap of its current size; a zero
            // width or height would make createBitmap throw.
            AppState.currentBitmap = Bitmap.createBitmap(activity.documentView.getWidth(), activity.documentView.getHeight(), Bitmap.Config.ARGB_8888);
            activity.documentView.draw(new Canvas(AppState.currentBitmap));
            // Callers IDCardPreviewActivity, PhotoScannerActivity and SavedDocumentActivity keep
            // the image only in AppState.currentBitmap; any other caller also gets a JPEG in the
            // app's documents folder.
            if (AppState.currentBitmap != null && !activity.callerTag.equals("IDCardPreviewActivity") && !activity.callerTag.equals("PhotoScannerActivity") && !activity.callerTag.equals("SavedDocumentActivity")) {
               byte[] bytes = BitmapUtils.toBytes(AppState.currentBitmap);
               File documentsDir = activity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
               File imageFile = new File(documentsDir, FileNameBuilder.build(new StringBuilder(), ".jpg"));

               try {
                  FileOutputStream stream = new FileOutputStream(imageFile);
                  stream.write(bytes);
                  stream.close();
               } catch (IOException e) {
                  Log.w("DocumentEditorActivity", "Cannot write to " + imageFile, e);
               }

               // eSignature and waterMark callers get a new group; SavedEditDocument replaces an
               // existing page's image; any other caller only keeps the written file.
               if (!activity.callerTag.equals("eSignature") && !activity.callerTag.equals("waterMark")) {
                  if (!activity.callerTag.equals("SavedDocumentActivity") && activity.callerTag.equals("SavedEditDocument")) {
                     this.payload = activity.docName;
                     // The group's first image is also replaced in Group scan mode or when
                     // groupMode is 0.
                     if (AppState.scanMode.equals("Group") || activity.groupMode == 0) {
                        activity.docDatabase.updateGroupFirstImage(activity.docName, imageFile.getPath());
                     }

                     activity.docDatabase.updatePageImage(activity.docName, activity.docTag, imageFile.getPath());
                  }
               } else {
                  // The new group name is the folder name plus a day, month and time stamp, kept
                  // in payload so onPostExecute can open that group.
                  this.payload = activity.getString(R.string.scanner_folder_name) + AppState.formatDate("_ddMMHHmmss");
                  String date = AppState.formatDate("yyyy-MM-dd  hh:mm a");
                  activity.docTag = "Doc_" + System.currentTimeMillis();
                  // Creates the group's table, then an AllDocs row whose first_image is the saved
                  // page, then the page row itself.
                  activity.docDatabase.createGroupTable((String) this.payload);
                  SQLiteDatabase database = activity.docDatabase.getWritableDatabase();
                  ContentValues values = new ContentValues();
                  values.put("name", (String) this.payload);
                  values.put("date", date);
                  values.put("tag", AppState.currentTag);
                  values.put("first_image", imageFile.getPath());
                  database.insert("AllDocs", null, values);
                  database.close();
                  activity.docDatabase.addGroupPage((String) this.payload, imageFile.getPath(), activity.docTag, activity.getString(2131951843));
               }
            }

            return null;
         }
         case 4: {
            // Only the first bitmap in params is used; it is the result even when writing fails,
            // and with no params payload stays as it was.
            Bitmap[] bitmaps = (Bitmap[]) params;
            if (bitmaps.length > 0) {
               this.payload = bitmaps[0];
               if (this.payload != null) {
                  byte[] bytes = BitmapUtils.toBytes((Bitmap) this.payload);
                  File signatureDir = new File(((DocumentEditorActivity) this.owner).getExternalFilesDir(null).getAbsolutePath(), "/Signature");
                  // If the Signature folder neither exists nor can be made, the job returns null.
                  if (signatureDir.exists() || signatureDir.mkdirs()) {
                     File signatureFile = new File(signatureDir.getPath() + File.separator + System.currentTimeMillis() + ".jpg");

                     try {
                        FileOutputStream stream = new FileOutputStream(signatureFile);
                        stream.write(bytes);
                        stream.close();
                     } catch (IOException e) {
                        Log.w("DocumentEditorActivity", "Cannot write to " + signatureFile, e);
                     }
                  } else {
                     return null;
                  }
               }
            }

            return this.payload;
         }
         case 5: {
            // Same export as case 0, except the paths come straight from payload and the folder
            // name from this screen's resources.
            GroupDocumentActivity activity = (GroupDocumentActivity) this.owner;

            try {
               Iterator pathIterator = ((ArrayList) this.payload).iterator();

               while (pathIterator.hasNext()) {
                  String imagePath = (String) pathIterator.next();
                  BitmapFactory.Options options = new BitmapFactory.Options();
                  options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                  FileInputStream input = new FileInputStream(imagePath);
                  Bitmap bitmap = BitmapFactory.decodeStream(input, null, options);
                  input.close();
                  File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + activity.getResources().getString(2131951655) + "/Images");
                  if (!dir.exists()) {
                     dir.mkdirs();
                  }

                  File imageFile = new File(dir, System.currentTimeMillis() + ".jpg");
                  if (imageFile.exists()) {
                     imageFile.delete();
                  }

                  if (bitmap != null) {
                     FileOutputStream output = new FileOutputStream(imageFile);
                     bitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
                     output.close();
                     String savedPath = imageFile.getPath();
                     DebugLog.e("path", savedPath);
                     MediaScannerConnection.scanFile(activity, new String[]{savedPath}, null, new MediaScanListener());
                  }
               }
            } catch (IOException e) {
               e.printStackTrace();
            }

            return null;
         }
         default: {
            Object downloaded = null;
            // Tasks already listed in TaskErrorHandler.flaggedObjects are skipped, here and in
            // onPostExecute.
            if (!TaskErrorHandler.flaggedObjects.contains(this)) {
               try {
                  // Any Throwable from the download goes to TaskErrorHandler and the result stays
                  // null.
                  downloaded = this.downloadToFile();
               } catch (Throwable t) {
                  TaskErrorHandler.handle(this, t);
               }
            }

            return downloaded;
         }
      }
   }

   @Override
   public final void onPostExecute(Object result) {
      switch (this.taskType) {
         case 0: {
            super.onPostExecute(result);
            ((ProgressDialog) this.extra).dismiss();
            DocumentsFragment fragment = (DocumentsFragment) this.owner;
            Toast.makeText(fragment.requireContext(), fragment.getString(R.string.saved_successfully), Toast.LENGTH_SHORT).show();
            return;
         }
         case 1: {
            super.onPostExecute(result);
            // Sends every PDF URI in one ACTION_SEND_MULTIPLE; the read flag lets the chosen app
            // open them, and an empty list still opens the chooser.
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND_MULTIPLE);
            intent.setType("application/pdf");
            intent.putExtra(Intent.EXTRA_STREAM, (ArrayList) this.payload);
            DocumentsFragment fragment = (DocumentsFragment) this.owner;
            intent.putExtra(Intent.EXTRA_SUBJECT, fragment.getString(R.string.share_email_subject));
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Intent chooser = Intent.createChooser(intent, null);
            ((ProgressDialog) this.extra).dismiss();
            fragment.startActivity(chooser);
            return;
         }
         case 2:
            this.applyBitmap((Bitmap) result);
            return;
         case 3: {
            super.onPostExecute(result);
            ((ProgressDialog) this.extra).dismiss();
            DocumentEditorActivity activity = (DocumentEditorActivity) this.owner;
            // Only eSignature and waterMark callers open the new group screen; any other caller
            // returns RESULT_OK with its own intent. The editor finishes in both cases.
            if (activity.callerTag.equals("IDCardPreviewActivity") || activity.callerTag.equals("PhotoScannerActivity") || !activity.callerTag.equals("eSignature") && !activity.callerTag.equals("waterMark")) {
               activity.setResult(Activity.RESULT_OK, activity.getIntent());
            } else {
               Intent intent = new Intent(activity, GroupDocumentActivity.class);
               intent.putExtra("current_group", (String) this.payload);
               activity.startActivity(intent);
            }

            activity.finish();
            return;
         }
         case 4: {
            Bitmap bitmap = (Bitmap) result;
            super.onPostExecute(bitmap);
            ((ProgressDialog) this.extra).dismiss();
            DocumentEditorActivity activity = (DocumentEditorActivity) this.owner;
            // The signature becomes a sticker, the opacity bar starts at 255, fully opaque, and
            // its panel slides up.
            activity.stickerView.addSticker(new DrawableItem(new BitmapDrawable(activity.getResources(), bitmap)));
            activity.loadingView.setVisibility(View.GONE);
            activity.signatureOpacityBar.setProgress(255);
            activity.slideUpAnimation(activity.signatureOpacityPanel);
            return;
         }
         case 5: {
            super.onPostExecute(result);
            ((ProgressDialog) this.extra).dismiss();
            GroupDocumentActivity activity = (GroupDocumentActivity) this.owner;
            Toast.makeText(activity, activity.getString(R.string.saved_successfully), Toast.LENGTH_SHORT).show();
            return;
         }
         default: {
            // The flag is checked again after the cast; a non-Boolean result, a null result
            // failing to unbox, or a callback error all go to TaskErrorHandler.
            Set pending = TaskErrorHandler.flaggedObjects;
            if (pending.contains(this)) {
               return;
            }

            try {
               Boolean success = (Boolean) result;
               if (pending.contains(this)) {
                  return;
               }

               try {
                  // The callback gets the target File only when downloadToFile reported every
                  // expected byte.
                  if (success.booleanValue()) {
                     ((FileCallback) this.extra).onFileReady((File) this.owner);
                  }
               } catch (Throwable t) {
                  TaskErrorHandler.handle(this, t);
               }
            } catch (Throwable t) {
               TaskErrorHandler.handle(this, t);
            }
         }
      }
   }

   @Override
   public void onPreExecute() {
      switch (this.taskType) {
         case 0: {
            super.onPreExecute();
            DocumentsFragment fragment = (DocumentsFragment) this.owner;
            ProgressDialog dialog = new ProgressDialog(fragment.requireContext(), R.style.ProgressDialogTheme);
            this.extra = dialog;
            dialog.setIndeterminate(true);
            dialog.setMessage(fragment.getString(R.string.preparing_share));
            // Neither back nor an outside touch closes the dialog, so it stays until onPostExecute
            // dismisses it.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            break;
         }
         case 1: {
            super.onPreExecute();
            DocumentsFragment fragment = (DocumentsFragment) this.owner;
            ProgressDialog dialog = new ProgressDialog(fragment.requireContext(), R.style.ProgressDialogTheme);
            this.extra = dialog;
            dialog.setIndeterminate(true);
            dialog.setMessage(fragment.getString(R.string.preparing_share));
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            break;
         }
         case 2:
         default:
            super.onPreExecute();
            break;
         case 3: {
            super.onPreExecute();
            DocumentEditorActivity activity = (DocumentEditorActivity) this.owner;
            ProgressDialog dialog = new ProgressDialog(activity, R.style.ProgressDialogTheme);
            this.extra = dialog;
            dialog.setIndeterminate(true);
            dialog.setMessage(activity.getString(R.string.preparing_share));
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            break;
         }
         case 4: {
            super.onPreExecute();
            DocumentEditorActivity activity = (DocumentEditorActivity) this.owner;
            ProgressDialog dialog = new ProgressDialog(activity, R.style.ProgressDialogTheme);
            this.extra = dialog;
            dialog.setIndeterminate(true);
            dialog.setMessage(activity.getString(R.string.preparing_share));
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            break;
         }
         case 5: {
            super.onPreExecute();
            GroupDocumentActivity activity = (GroupDocumentActivity) this.owner;
            ProgressDialog dialog = new ProgressDialog(activity, R.style.ProgressDialogTheme);
            this.extra = dialog;
            dialog.setIndeterminate(true);
            dialog.setMessage(activity.getString(R.string.preparing_share));
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
         }
      }

   }

   /**
    * Copies the body at the payload URL into the owner File and returns whether it arrived whole,
    * or null when the task is flagged.
    */
   public Boolean downloadToFile() {
      if (TaskErrorHandler.flaggedObjects.contains(this)) {
         return null;
      } else {
         try {
            try {
               URL url = new URL((String) this.payload);
               // This connection supplies only the expected length; the bytes come from a separate
               // stream opened on the same URL.
               URLConnection connection = (URLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
               int contentLength = connection.getContentLength();
               DataInputStream input = new DataInputStream(FirebasePerfUrlConnection.openStream(url));
               boolean complete = true;
               try {
                  DataOutputStream output = new DataOutputStream(new FileOutputStream((File) this.owner));
                  try {
                     byte[] buffer = new byte[8192];
                     // With a known length it reads at most that many bytes, and an early end of
                     // stream makes the result false; 20,000 bytes take reads of up to 8192, 8192
                     // and 3616.
                     if (contentLength >= 0) {
                        int remaining = contentLength;
                        while (remaining > 0) {
                           int read = input.read(buffer, 0, Math.min(buffer.length, remaining));
                           if (read < 0) {
                              complete = false;
                              break;
                           }

                           output.write(buffer, 0, read);
                           remaining -= read;
                        }
                     } else {
                        int read;
                        while ((read = input.read(buffer)) != -1) {
                           output.write(buffer, 0, read);
                        }
                     }

                     // The finally blocks close output, then input, even when a read or write
                     // throws.
                     output.flush();
                  } finally {
                     output.close();
                  }
               } finally {
                  input.close();
               }

               return Boolean.valueOf(complete);
            } catch (Exception e) {
               return Boolean.valueOf(false);
            }
         } catch (Throwable t) {
            TaskErrorHandler.handle(this, t);
            return null;
         }
      }
   }

   /**
    * Installs the loaded cache and resets the picture when it is missing or too large. For a base
    * of 1,000,000 pixels at scale 0.5 the limit is 500,000 × 4 × 1.01 = 2,020,000 bytes, so an 800
    * × 700 ARGB_8888 bitmap of 2,240,000 bytes resets.
    */
   public void applyBitmap(Bitmap bitmap) {
      StickerImageView sticker = (StickerImageView) this.owner;

      if (bitmap != null) {
         sticker.setStickerPictureCache(bitmap);
      }

      // A cache larger than the 4-byte ARGB size of the target area, with the 1% that a load leaves
      // unscaled, resets the picture, as does a null bitmap.
      if (bitmap == null || bitmap.getByteCount() > sticker.baseSize * sticker.scale * 4.0F * 1.01F) {
         sticker.resetPicture();
      }
   }
}
