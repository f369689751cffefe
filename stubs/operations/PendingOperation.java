// Stand-in for a library operation completed by a merged runnable (library unknown): only a library kind of com.bumptech.glide.LibraryJobRunnable uses it.
package operations;

/** An operation that can be completed. */
public class PendingOperation {
    public void complete() {
    }
}
