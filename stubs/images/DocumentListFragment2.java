// Stand-in for Picasso (not in the build: its POM needs unserved support libraries) under the renamed name images.DocumentListFragment2: the document list's thumbnail loads, done with BitmapFactory; it opens no socket.
package images;

/** Loads images into views. */
public final class DocumentListFragment2 {

    private static final DocumentListFragment2 INSTANCE = new DocumentListFragment2();

    private DocumentListFragment2() {
    }

    /** Picasso.get() */
    public static DocumentListFragment2 getInstance() {
        return INSTANCE;
    }

    /** load(path): a request for the image at a file path or content/file URI. */
    public PositionHolder load(String path) {
        return new PositionHolder(path);
    }
}
