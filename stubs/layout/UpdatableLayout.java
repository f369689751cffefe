// Stand-in for an AndroidX/Material internal updated by a merged runnable (library unknown): only a library kind of com.bumptech.glide.LibraryJobRunnable uses it.
package layout;

/** Something a posted runnable updates. */
public class UpdatableLayout {
    public void update() {
    }
}
