/*
 * Runs one of five background jobs, chosen by taskType and fixed at construction: loading the
 * document list from the AllDocs table, loading one group's documents, writing an edited page
 * image to disk and the database, cropping a scan to a four-corner region, or executing a request
 * batch. The framework calls onPreExecute on the starting thread, then doInBackground on a worker
 * thread, then onPostExecute back on the starting thread. For types 0 to 3, onPreExecute shows a
 * progress indicator, doInBackground fills fields on the target screen or shared static state, and
 * onPostExecute reads them, refreshes the views and dismisses the indicator. target holds the
 * screen, or for the batch a caught exception; payload holds the crop points, the batch or, for
 * types 0 to 2, the progress dialog.
 */
package app.dialogs;

import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.scanlibrary.ScanActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.ui.adapter.DocumentAdapter;
import app.ui.adapter.PagerImageAdapter;
import app.scan.AppState;
import app.router.ActionRouter;
import ui.ItemAdapter;
import app.model.DocumentItem;
import app.imaging.BitmapUtils;
import text.FileNameBuilder;
import app.model.PageItem;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.GroupDocumentActivity;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.SavedEditDocumentActivity;
import scanner.CropResultFragment;
import scanner.ProgressDialogFragment;
import scanner.ScanFragment;
import pdf.docscanner.documentscannerapp.fileconverter.premium.R;

public final class DocumentAsyncTask extends AsyncTask {
   // 0 loads all documents, 1 loads a group, 2 saves an edited page, 3 crops a scan, 4 runs a request batch
   public final int taskType;
   /**
    * Crop corner map for type 3, the request batch for type 4, and the ProgressDialog that
    * onPreExecute creates for types 0 to 2.
    */
   public Object payload;
   /**
    * Screen the task reads and updates; for type 4 it starts null and holds the exception if the
    * batch throws.
    */
   public Object target;

   /**
    * The crop corners must be PointF values under Integer keys 0 to 3, given in the view's
    * coordinates; doInBackground scales them to bitmap pixels.
    */
   public DocumentAsyncTask(ScanFragment fragment, Map points) {
      super();
      this.taskType = 3;
      this.target = fragment;
      this.payload = points;
   }

   /**
    * Used for types 0 to 2; payload stays null until onPreExecute stores the dialog in it.
    */
   public DocumentAsyncTask(Object target, int taskType) {
      super();
      this.taskType = taskType;
      this.target = target;
   }

   /**
    * target is left null, so onPostExecute finds an error only if execution threw.
    */
   public DocumentAsyncTask(com.facebook.GraphRequestBatch requests) {
      super();
      this.taskType = 4;
      this.payload = requests;
   }

   @Override
   public final Object doInBackground(Object[] params) {
      int type = this.taskType;
      ArrayList list;
      if (type != 0) {
         if (type != 1) {
            if (type != 2) {
               if (type != 3) {
                  // Objects flagged by TaskErrorHandler skip the work and return null.
                  Set failedObjects = safety.TaskErrorHandler.flaggedObjects;
                  if (!failedObjects.contains(this)) {
                     try {
                        if (!failedObjects.contains(this)) {
                           try {
                              try {
                                 com.facebook.GraphRequestBatch requests = (com.facebook.GraphRequestBatch)this.payload;
                                 // getClass throws NullPointerException here when the batch is
                                 // null, which the inner catch turns into a stored error.
                                 requests.getClass();
                                 // Blocks this worker thread until every request in the batch has
                                 // a response.
                                 list = com.facebook.GraphRequest.executeBatchAndWait(requests);
                              } catch (Exception e) {
                                 // The error is reported in onPostExecute
                                 this.target = e;
                                 list = null;
                              }

                              return list;
                           } catch (Throwable t) {
                              // Any other throwable goes to the shared handler and the result is
                              // null.
                              safety.TaskErrorHandler.handle(this, t);
                              return null;
                           }
                        }
                     } catch (Throwable t) {
                        safety.TaskErrorHandler.handle(this, t);
                        return null;
                     }

                     return null;
                  } else {
                     return null;
                  }
               } else {
                  ScanFragment fragment = (ScanFragment)this.target;
                  Bitmap original = fragment.sourceBitmap;
                  // Ratios map view coordinates to bitmap pixels: a 3000-pixel-wide bitmap shown
                  // in a 1000-pixel-wide view gives xRatio 3.0, so a corner at x = 200 becomes
                  // 600. The image view must already have a nonzero size.
                  float xRatio = (float)original.getWidth() / (float)fragment.sourceImageView.getWidth();
                  float yRatio = (float)original.getHeight() / (float)fragment.sourceImageView.getHeight();
                  Map points = (Map)this.payload;
                  // Corners 0 to 3 are passed in order as the pairs (x1, y1) to (x4, y4).
                  float x1 = ((PointF)points.get(0)).x * xRatio;
                  float x2 = ((PointF)points.get(1)).x * xRatio;
                  float x3 = ((PointF)points.get(2)).x * xRatio;
                  float x4 = ((PointF)points.get(3)).x * xRatio;
                  float y1 = ((PointF)points.get(0)).y * yRatio;
                  float y2 = ((PointF)points.get(1)).y * yRatio;
                  float y3 = ((PointF)points.get(2)).y * yRatio;
                  float y4 = ((PointF)points.get(3)).y * yRatio;
                  Bitmap scannedBitmap = ((ScanActivity)fragment.getActivity()).getScannedBitmap(original, x1, y1, x2, y2, x3, y3, x4, y4);
                  // The cropped image is added to the gallery; its Uri goes to the result fragment
                  // under "scannedResult".
                  Uri uri = app.ui.ImageUriUtils.insertBitmapIntoGallery(fragment.getActivity(), scannedBitmap);
                  ScanActivity activity = (ScanActivity)fragment.scanner;
                  // getClass throws NullPointerException if the fragment has no scanner activity.
                  activity.getClass();
                  CropResultFragment resultFragment = new CropResultFragment(0);
                  Bundle bundle = new Bundle();
                  bundle.putParcelable("scannedResult", uri);
                  resultFragment.setArguments(bundle);
                  FragmentTransaction transaction = activity.getFragmentManager().beginTransaction();
                  transaction.add(2131362027, resultFragment);
                  // Putting the transaction on the back stack means Back removes the result
                  // fragment again.
                  transaction.addToBackStack(CropResultFragment.class.toString());
                  transaction.commit();
                  // Returned to onPostExecute, which recycles it once the gallery copy exists.
                  return scannedBitmap;
               }
            } else {
               // With no current bitmap nothing is written, yet onPostExecute still rebuilds the
               // page from AppState.currentBitmap.
               Bitmap bitmap = AppState.currentBitmap;
               if (bitmap != null) {
                  byte[] bytes = BitmapUtils.toByteArray(bitmap);
                  File directory = ((SavedEditDocumentActivity)this.target)
                     .getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS);
                  // The .jpg file goes into the app's external Documents directory under a name
                  // from FileNameBuilder.
                  File file = new File(directory, FileNameBuilder.build(new StringBuilder(), ".jpg"));

                  // try-with-resources closes the stream whether or not the write succeeds.
                  try (FileOutputStream stream = new FileOutputStream(file)) {
                     stream.write(bytes);
                  } catch (IOException e) {
                     Log.w("SavedEditDocument", "Cannot write to " + file, e);
                     // The page keeps its old image rather than pointing at a file never written.
                     return null;
                  }

                  SavedEditDocumentActivity activity = (SavedEditDocumentActivity)this.target;
                  // Only the first page can also change the group's image, and only in "Group"
                  // scan mode; every page updates its own image path.
                  if (activity.currentPosition == 0) {
                     if (AppState.scanMode.equals("Group")) {
                        activity.dbHelper.updateGroupImage(activity.documentName, file.getPath());
                     }

                     activity.dbHelper.updateImage(activity.documentName, activity.pageName, file.getPath());
                     Log.e("SavedEditDocument", "doInBackground: " + activity.pageName);
                  } else {
                     StringBuilder builder = new StringBuilder("doInBackground: ");
                     activity.dbHelper.updateImage(activity.documentName, activity.pageName, file.getPath());
                     builder.append(activity.pageName);
                     Log.e("SavedEditDocument", builder.toString());
                  }
               }
            }
         } else {
            try {
               // The shared list is cleared first, so if the query throws it stays empty and
               // onPostExecute treats the group as having no documents.
               GroupDocumentActivity.documents.clear();
               list = ((GroupDocumentActivity)this.target)
                  .database
                  .getGroupDocuments(GroupDocumentActivity.currentGroup.replace(" ", ""));
               GroupDocumentActivity.documents = list;
            } catch (Exception e) {
            }
         }
      } else {
         DocumentsFragment fragment = (DocumentsFragment)this.target;
         SQLiteOpenHelper dbHelper = fragment.databaseHelper;
         // getClass throws NullPointerException early when the fragment has no database helper.
         dbHelper.getClass();
         ArrayList documents = new ArrayList();
         // Column order is assumed: 0 id as numeric text, 1 name, 2 date, 4 image path; column 3
         // is read and discarded. A non-numeric id throws NumberFormatException.
         Cursor cursor = dbHelper.getReadableDatabase().rawQuery("SELECT  * FROM AllDocs", null);
         // moveToFirst is false for an empty table, leaving the list empty.
         if (cursor.moveToFirst()) {
            do {
               DocumentItem item = new DocumentItem();
               item.id = Integer.parseInt(cursor.getString(0));
               item.name = cursor.getString(1);
               item.date = cursor.getString(2);
               cursor.getString(3);
               item.path = cursor.getString(4);
               documents.add(item);
            } while (cursor.moveToNext());
         }
         cursor.close();

         // Set on the worker thread and read by onPostExecute, which the framework runs after this
         // returns.
         fragment.documents = documents;
      }

      return null;
   }

   @Override
   public final void onPostExecute(Object result) {
      switch (this.taskType) {
         case 0: {
            DocumentsFragment fragment = (DocumentsFragment)this.target;
            super.onPostExecute(result);

            try {
               // A non-empty list shows the recycler view and hides the empty-state view;
               // otherwise the reverse.
               if (fragment.documents.size() > 0) {
                  fragment.recyclerView.setVisibility(View.VISIBLE);
                  fragment.emptyView.setVisibility(View.GONE);
                  // Null entries are dropped before sorting.
                  fragment.documents.removeAll(Collections.singleton(null));
                  // The sort preference defaults to AppState.defaultSortOrder when unset.
                  fragment.sortBy = fragment.preferences.getString("sortBy", AppState.defaultSortOrder);
                  if (fragment.sortBy.equals("Ascending date")) {
                     Log.e("TAG", "onPostExecute: ascending_date");
                     // Ascending date keeps the stored order (oldest first), the default order
                     // reverses it; the two name orders use the same comparator.
                  } else if (!fragment.sortBy.equals(AppState.defaultSortOrder)) {
                     if (fragment.sortBy.equals("Ascending name")) {
                        Collections.sort(fragment.documents, new SortComparator(fragment, 1));
                     } else if (fragment.sortBy.equals(AppState.descendingName)) {
                        Collections.sort(fragment.documents, new SortComparator(fragment, 1));
                     }
                  } else {
                     Collections.reverse(fragment.documents);
                  }

                  // "Grid" gives a two-column grid; any other stored value, including the default
                  // "List", gives one column.
                  fragment.viewMode = fragment.preferences.getString("ViewMode", "List");
                  GridLayoutManager layoutManager;
                  if (fragment.viewMode.equals("Grid")) {
                     fragment.requireActivity();
                     layoutManager = new GridLayoutManager(fragment.requireContext(), 2);
                  } else {
                     fragment.requireActivity();
                     layoutManager = new GridLayoutManager(fragment.requireContext(), 1);
                  }

                  fragment.layoutManager = layoutManager;
                  fragment.recyclerView.setHasFixedSize(true);
                  fragment.recyclerView.setLayoutManager(fragment.layoutManager);
                  fragment.documentsAdapter = new DocumentAdapter(fragment.requireActivity(), fragment.documents, fragment.viewMode, new ActionRouter(this, 7));
                  fragment.recyclerView.setAdapter(fragment.documentsAdapter);
               } else {
                  // An empty list still records the sort preference.
                  fragment.sortBy = fragment.preferences.getString("sortBy", AppState.defaultSortOrder);
                  fragment.recyclerView.setVisibility(View.GONE);
                  fragment.emptyView.setVisibility(View.VISIBLE);
               }

               ((ProgressDialog)this.payload).dismiss();
            } catch (Exception e) {
               // A list that fails to show still closes its dialog, unless the screen has gone.
               if (fragment.getActivity() != null) {
                  ((ProgressDialog)this.payload).dismiss();
               }
            }
            break;
         }
         case 1:
            GroupDocumentActivity groupActivity = (GroupDocumentActivity)this.target;
            super.onPostExecute(result);
            // When documents were found, a blank DocumentItem is appended after them, so the
            // adapter gets one more item than the query returned; an empty list gets nothing.
            if (GroupDocumentActivity.documents.size() > 0) {
               ArrayList groupDocuments = GroupDocumentActivity.documents;
               groupDocuments.add(groupDocuments.size(), new DocumentItem());
               ItemAdapter itemAdapter = groupActivity.adapter;
               // The adapter is given the shared static list itself.
               itemAdapter.items = GroupDocumentActivity.documents;
               itemAdapter.notifyDataSetChanged();
            }

            ((ProgressDialog)this.payload).dismiss();
            // The pending flag (a PDF picked from the Tools tab) is cleared before showing the
            // password dialog so it appears once per request.
            if (GroupDocumentActivity.isPickingPdf) {
               GroupDocumentActivity.isPickingPdf = false;
               // The password dialog opens with an empty first argument, this title and the
               // current group.
               String title = groupActivity.getString(2131952058);
               groupActivity.showPasswordDialog(
                  "",
                  title,
                  GroupDocumentActivity.currentGroup,
                  true
               );
            }
            break;
         case 2:
            SavedEditDocumentActivity editActivity = (SavedEditDocumentActivity)this.target;
            super.onPostExecute(result);
            // The adapter is detached before the page list changes and a fresh one is attached
            // afterwards.
            editActivity.viewPager.setAdapter(null);
            // The page at currentPosition is replaced in place, so the list keeps its size.
            editActivity.pageItems.remove(editActivity.currentPosition);
            editActivity.pagerAdapter.notifyDataSetChanged();
            editActivity.pageItems
               .add(
                  editActivity.currentPosition,
                  new PageItem(AppState.currentBitmap, editActivity.pageName, editActivity.currentPosition)
               );
            // The new adapter reads the page list of SavedEditDocumentActivity.instance, not that
            // of editActivity.
            editActivity.pagerAdapter = new PagerImageAdapter(
               SavedEditDocumentActivity.instance, SavedEditDocumentActivity.instance.pageItems, 0
            );
            editActivity.viewPager.setAdapter(editActivity.pagerAdapter);
            // A fresh adapter starts at the first page, so the edited page is selected again.
            editActivity.viewPager.setCurrentItem(editActivity.currentPosition);
            ((ProgressDialog)this.payload).dismiss();
            break;
         case 3:
            Bitmap bitmap = (Bitmap)result;
            ScanFragment scanFragment = (ScanFragment)this.target;
            super.onPostExecute(bitmap);
            // The bitmap returned by the crop is freed here; result must not be null.
            bitmap.recycle();
            // dismissAllowingStateLoss does not throw when the screen's state has already been
            // saved.
            scanFragment.progressDialogFragment.dismissAllowingStateLoss();
            break;
         default:
            Set failedObjects = safety.TaskErrorHandler.flaggedObjects;
            if (!failedObjects.contains(this)) {
               try {
                  List responses = (List)result;
                  if (!failedObjects.contains(this)) {
                     try {
                        super.onPostExecute(responses);
                        Exception error;
                        // target is non-null only when the batch threw inside doInBackground.
                        if ((error = (Exception)this.target) != null) {
                           error.getMessage();
                        }
                     } catch (Throwable t) {
                        safety.TaskErrorHandler.handle(this, t);
                     }
                  }
               } catch (Throwable t) {
                  safety.TaskErrorHandler.handle(this, t);
               }
            }
      }
   }

   @Override
   public final void onPreExecute() {
      Context context;
      ProgressDialog dialog;
      switch (this.taskType) {
         case 0:
            DocumentsFragment fragment = (DocumentsFragment)this.target;
            super.onPreExecute();

            try {
               // requireContext throws IllegalStateException when the fragment is detached; the
               // catch then leaves no dialog shown.
               dialog = new ProgressDialog(fragment.requireContext(), R.style.ProgressDialogTheme);
               this.payload = dialog;
               dialog.setIndeterminate(true);
               dialog.setMessage(fragment.getString(R.string.creating_pdf));
               // The dialog cannot be cancelled or touched away, so it stays until onPostExecute
               // dismisses it.
               dialog.setCancelable(false);
               dialog.setCanceledOnTouchOutside(false);
               dialog.show();
            } catch (Exception e) {
            }
            break;
         case 1:
            super.onPreExecute();
            context = (GroupDocumentActivity)this.target;
            // Holding the dialog in payload lets onPostExecute dismiss it.
            dialog = new ProgressDialog(context, 2132017453);
            this.payload = dialog;
            dialog.setIndeterminate(true);
            dialog.setMessage(context.getString(2131952036));
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            break;
         case 2:
            super.onPreExecute();
            context = (SavedEditDocumentActivity)this.target;
            dialog = new ProgressDialog(context);
            this.payload = dialog;
            dialog.setIndeterminate(true);
            dialog.setMessage(context.getString(2131952034));
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            break;
         case 3:
            super.onPreExecute();
            ScanFragment scanFragment = (ScanFragment)this.target;
            String message = scanFragment.getString(2131952076);
            scanFragment.getClass();
            // Kept on the fragment so onPostExecute can dismiss it.
            ProgressDialogFragment progressFragment = new ProgressDialogFragment(message);
            scanFragment.progressDialogFragment = progressFragment;
            FragmentManager fragmentManager = scanFragment.getFragmentManager();
            String tag = ProgressDialogFragment.class.toString();
            scanFragment.progressDialogFragment.show(fragmentManager, tag);
            break;
         default:
            com.facebook.GraphRequestBatch requests = (com.facebook.GraphRequestBatch)this.payload;
            Set failedObjects = safety.TaskErrorHandler.flaggedObjects;
            boolean failed = failedObjects.contains(this);
            if (!failed) {
               try {
                  super.onPreExecute();
                  // An existing callback handler is kept; only a missing one is filled in.
                  if (requests.callbackHandler == null) {
                     Handler handler;
                     // On a HandlerThread the handler uses that thread's looper; any other thread,
                     // even one with its own looper, gets the main looper.
                     if (Thread.currentThread() instanceof HandlerThread) {
                        handler = new Handler();
                     } else {
                        handler = new Handler(Looper.getMainLooper());
                     }

                     requests.callbackHandler = handler;
                  }
               } catch (Throwable t) {
                  safety.TaskErrorHandler.handle(this, t);
               }
            }
      }
   }

   @Override
   public String toString() {
      int type = this.taskType;
      // For type 4 the text lists the batch; connection is always the literal null.
      if (type == 4) {
         String connection = null;
         com.facebook.GraphRequestBatch requests = (com.facebook.GraphRequestBatch)this.payload;
         return "{RequestAsyncTask: " + " connection: " + connection + ", requests: " + requests + "}";
      } else {
         return super.toString();
      }
   }
}
