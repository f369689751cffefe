package imaging;

import android.graphics.Bitmap;

/**
 * Images kept between steps of an import: the prepared first image of a batch (handed to the
 * saving task) and whether pages were just added to the open scanner.
 */
public final class ImageCache {
    /**
     * Static, so the bitmap stays referenced until some code clears it.
     */
    public static Bitmap previewBitmap;
    public static boolean imagesAdded;

    private ImageCache() {
    }
}
