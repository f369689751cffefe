package app.scan;

import android.graphics.Bitmap;

import java.util.ArrayList;

/**
 * Receives the pages that FileLoader made from a picked image or PDF. The list is empty (or
 * null) when nothing could be loaded.
 */
public interface BitmapsCallback {
    /**
     * Called on the main thread by FileLoader.deliver.
     */
    void onBitmapsReady(ArrayList<Bitmap> bitmaps);
}
