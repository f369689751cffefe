// Stand-in for play-services-base (GMS client internals, not served).
package dynamic;

import android.os.Binder;

/** Wraps an object as a binder for a remote call. */
public class BinderWrapper extends Binder {
    public final Object wrapped;

    public BinderWrapper(Object wrapped) {
        this.wrapped = wrapped;
    }
}
