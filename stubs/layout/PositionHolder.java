// Stand-in for an AndroidX/Material internal updated by a merged runnable (library unknown): only a library kind of com.bumptech.glide.LibraryJobRunnable uses it.
package layout;

/** Something whose position is updated. */
public class PositionHolder {
    public void update() {
    }
}
