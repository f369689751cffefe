/*
 * Receives a list of bitmaps and hands copies of them to SaveImagesTask for the Tools fragment.
 * For a non-empty list it copies the first bitmap into the shared AppState.currentBitmap, copies
 * every bitmap into a new list, and starts the task with both. For a null or empty list, or on any
 * exception along the way, it dismisses the fragment's progress dialog and shows a short toast
 * instead. The kind value picks a switch branch, but the 0 case and the default case run the same
 * steps.
 */
package app.dialogs;

import android.graphics.Bitmap;
import android.widget.Toast;
import app.scan.AppState;
import app.scan.BitmapsCallback;
import app.imaging.BitmapUtils;
import pdf.docscanner.documentscannerapp.fileconverter.premium.R;

import java.util.ArrayList;
import java.util.Iterator;

public final class BitmapListCallback implements BitmapsCallback {
    public final ToolsFragment fragment;
    /**
     * Selects the switch branch in onBitmapsReady; any value other than 0 falls to the default
     * branch.
     */
    public final int kind;

    public BitmapListCallback(ToolsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onBitmapsReady(ArrayList list) {
        switch (kind) {
            case 0:
                {
                    ToolsFragment fragment = this.fragment;
                    if (list != null) {
                        try {
                            if (list.size() > 0) {
                                // The shared current bitmap is replaced before the copy loop, so
                                // if a later step throws, AppState.currentBitmap already holds the
                                // new copy even though the toast path runs.
                                AppState.currentBitmap = BitmapUtils.copyBitmap((Bitmap) list.get(0));
                                ArrayList copiedBitmaps = new ArrayList();
                                Iterator it = list.iterator();
                                while (it.hasNext()) {
                                    // Every element is copied, including the first, so for three
                                    // bitmaps the task gets three copies and the first image is
                                    // copied twice in total.
                                    copiedBitmaps.add(BitmapUtils.copyBitmap((Bitmap) it.next()));
                                }
                                // Returning here skips the dismiss below, so the progress dialog
                                // is still showing once the task starts.
                                new SaveImagesTask(fragment, copiedBitmaps, true).execute(new Bitmap[]{AppState.currentBitmap});
                                return;
                            }
                        } catch (Exception e) {
                            // ignored
                        }
                    }
                    fragment.progressDialog.dismiss();
                    Toast.makeText(fragment.getContext(), fragment.getString(R.string.processing_images), Toast.LENGTH_SHORT).show();
                    return;
                }
            default:
                {
                    ToolsFragment fragment = this.fragment;
                    if (list != null) {
                        try {
                            if (list.size() > 0) {
                                AppState.currentBitmap = BitmapUtils.copyBitmap((Bitmap) list.get(0));
                                ArrayList copiedBitmaps = new ArrayList();
                                Iterator it = list.iterator();
                                while (it.hasNext()) {
                                    copiedBitmaps.add(BitmapUtils.copyBitmap((Bitmap) it.next()));
                                }
                                new SaveImagesTask(fragment, copiedBitmaps, true).execute(new Bitmap[]{AppState.currentBitmap});
                                return;
                            }
                        } catch (Exception e) {
                            // ignored
                        }
                    }
                    fragment.progressDialog.dismiss();
                    Toast.makeText(fragment.getContext(), fragment.getString(R.string.processing_images), Toast.LENGTH_SHORT).show();
                    return;
                }
        }
    }
}
