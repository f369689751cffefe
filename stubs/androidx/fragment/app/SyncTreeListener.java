// Stand-in for an R8-merged listener class filed under androidx.fragment.app (its use is a Firebase RTDB sync listener): only a library kind of com.bumptech.glide.LibraryJobRunnable uses it.
package androidx.fragment.app;

/** A listener of a sync tree. */
public class SyncTreeListener {
    public SyncTreeListener(Object target, int kind) {
    }
}
