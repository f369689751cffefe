// Stand-in for Picasso's request builder (RequestCreator): the image is
// loaded by Glide, which is in the build.
package imageloading;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** One image to load, with the drawable shown until it arrives or when it can't be loaded. */
public final class ImageRequest {
    public final String path;
    public int placeholderResId;

    public ImageRequest(String path) {
        this.path = path;
    }

    public void into(ImageView target) {
        if (placeholderResId != 0) {
            Glide.with(target).load(path).placeholder(placeholderResId).into(target);
        } else {
            Glide.with(target).load(path).into(target);
        }
    }
}
