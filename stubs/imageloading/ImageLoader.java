// Stand-in for Picasso's entry point (Picasso.get()): Picasso is not in the
// build and needs its own content provider for a context, so the loading is handed to Glide.
package imageloading;

/** The shared image loader. */
public final class ImageLoader {
    private static final ImageLoader INSTANCE = new ImageLoader();

    private ImageLoader() {
    }

    public static ImageLoader get() {
        return INSTANCE;
    }

    /** Starts a request for the image at the path or URL. */
    public ImageRequest load(String path) {
        return new ImageRequest(path);
    }
}
