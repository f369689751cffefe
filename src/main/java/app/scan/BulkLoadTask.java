package app.scan;

import android.graphics.Bitmap;
import android.os.AsyncTask;

import java.util.ArrayList;

/**
 * Loads several picked files with a FileLoader in the background and hands the bitmaps to its
 * callback on the main thread.
 */
public class BulkLoadTask extends AsyncTask<Void, Void, ArrayList<Bitmap>> {
    public final FileLoader loader;
    public final int kind;

    public BulkLoadTask(FileLoader loader, int kind) {
        this.loader = loader;
        this.kind = kind;
    }

    @Override
    protected ArrayList<Bitmap> doInBackground(Void... voids) {
        // Runs off the main thread. askForPassword posts the dialog to the main looper when
        // reached from here.
        return this.loader.loadBitmaps();
    }

    /** A null result means the password dialog is showing and will deliver the pages. */
    @Override
    protected void onPostExecute(ArrayList<Bitmap> bitmaps) {
        if (bitmaps != null) {
            // Already on the main thread, so deliver calls the callback directly.
            this.loader.deliver(bitmaps);
        }
    }
}
