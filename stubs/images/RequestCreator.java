// Stand-in for Picasso's RequestCreator (Picasso is not in the build) in package images: shows the placeholder, then the image decoded from its path or URI; no network.
package images;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.widget.ImageView;

import java.io.InputStream;

/** A request to show one image in a view. */
public class RequestCreator {

    public final String path;
    /** Drawable resource shown until the image is there, 0 for none. */
    public int placeholderRes;

    public RequestCreator(String path) {
        this.path = path;
    }

    /** Shows the placeholder, then the image when it can be read; a missing image keeps the placeholder. */
    public void into(ImageView view) {
        if (placeholderRes != 0) {
            view.setImageResource(placeholderRes);
        }
        if (path == null) {
            return;
        }
        // Decodes on the calling thread, with no cache or resize, unlike Picasso, which loads
        // asynchronously.
        Bitmap bitmap = null;
        Uri uri = Uri.parse(path);
        String scheme = uri.getScheme();
        if ("content".equals(scheme) || "file".equals(scheme) || "android.resource".equals(scheme)) {
            Context context = view.getContext();
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in);
            } catch (Exception ignored) {
                // Unreadable: the placeholder stays.
            }
        } else if (scheme == null) {
            bitmap = BitmapFactory.decodeFile(path);
        }
        if (bitmap != null) {
            view.setImageBitmap(bitmap);
        }
    }
}
