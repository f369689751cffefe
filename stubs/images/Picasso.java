// Stand-in for Picasso (not in the build: its POM needs unserved support libraries): the document list's thumbnail loads, done with BitmapFactory; it opens no socket.
package images;

/** Loads images into views. */
public final class Picasso {

    private static final Picasso INSTANCE = new Picasso();

    private Picasso() {
    }

    /** The shared instance. */
    public static Picasso get() {
        return INSTANCE;
    }

    /** load(path): a request for the image at a file path or content/file URI. */
    public RequestCreator load(String path) {
        return new RequestCreator(path);
    }
}
