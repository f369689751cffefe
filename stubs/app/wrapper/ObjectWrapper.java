// Stand-in for play-services-base (GMS client internals, not served).
package app.wrapper;

import android.os.Binder;
import android.os.IBinder;

/** Wraps an object so it can be unwrapped on the same process. */
public class ObjectWrapper extends Binder implements WrappedObject {
    private final Object wrapped;

    public ObjectWrapper(Object wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }

    /** The wrapped object, or null when the wrapper came from elsewhere. */
    public static Object unwrap(WrappedObject wrapper) {
        // Null for other wrappers; the GMS class reads their field or throws.
        return wrapper instanceof ObjectWrapper ? ((ObjectWrapper) wrapper).wrapped : null;
    }
}
