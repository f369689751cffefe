// Stand-in for AndroidPdfViewer's PagePart (not served; only a library kind of FilterProcessor uses
// it): a rendered part of a PDF page, kept in the viewer's cache in the order it was made.
package thumbnails;

import android.graphics.Bitmap;

/** A cached rendered bitmap with its place in the cache order. */
public class PagePart {
    public Bitmap bitmap;
    public int cacheOrder;
}
