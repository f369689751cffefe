package app.dialogs;

import android.graphics.Bitmap;
import android.widget.Toast;
import app.scan.AppState;
import app.scan.ScanCallback;
import app.util.BitmapUtils;

import java.util.ArrayList;
import java.util.Iterator;

public final class BitmapListCallback implements ScanCallback {
    public final EditFragment fragment;
    public final int kind;

    public BitmapListCallback(EditFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onScanComplete(ArrayList list) {
        // Kind 0 and every other kind are handled the same way.
        switch (kind) {
            case 0:
                {
                    EditFragment fragment = this.fragment;
                    if (list != null) {
                        try {
                            if (list.size() > 0) {
                                // The first bitmap is copied to the shared selection before the
                                // task starts, and the task is passed that same copy.
                                AppState.selectedBitmap = BitmapUtils.copyBitmap((Bitmap) list.get(0));
                                ArrayList copiedBitmaps = new ArrayList();
                                Iterator it = list.iterator();
                                while (it.hasNext()) {
                                    // Every bitmap, including the first, is copied again into a
                                    // new list.
                                    copiedBitmaps.add(BitmapUtils.copyBitmap((Bitmap) it.next()));
                                }
                                new ImageTask(fragment, (ArrayList<Bitmap>) copiedBitmaps, true).execute(new Bitmap[]{AppState.selectedBitmap});
                                // On success the progress dialog stays open for the image task to
                                // deal with.
                                return;
                            }
                        } catch (Exception e) {
                            // ignored
                        }
                    }
                    // A null list, an empty list or a failed copy all end here: the progress
                    // dialog closes and an error toast is shown.
                    fragment.progressDialog.dismiss();
                    Toast.makeText(fragment.getContext(), fragment.getString(2131952036), 0).show();
                    return;
                }
            default:
                {
                    EditFragment fragment = this.fragment;
                    if (list != null) {
                        try {
                            if (list.size() > 0) {
                                AppState.selectedBitmap = BitmapUtils.copyBitmap((Bitmap) list.get(0));
                                ArrayList copiedBitmaps = new ArrayList();
                                Iterator it = list.iterator();
                                while (it.hasNext()) {
                                    copiedBitmaps.add(BitmapUtils.copyBitmap((Bitmap) it.next()));
                                }
                                new ImageTask(fragment, (ArrayList<Bitmap>) copiedBitmaps, true).execute(new Bitmap[]{AppState.selectedBitmap});
                                return;
                            }
                        } catch (Exception e) {
                            // ignored
                        }
                    }
                    fragment.progressDialog.dismiss();
                    Toast.makeText(fragment.getContext(), fragment.getString(2131952036), 0).show();
                    return;
                }
        }
    }
}
