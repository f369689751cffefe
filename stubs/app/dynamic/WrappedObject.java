// Stand-in for play-services-base (GMS client internals, not served).
package app.dynamic;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;

/** Wraps an object as a binder for a remote call. */
public class WrappedObject extends Binder implements IInterface {
    public final Object wrapped;

    public WrappedObject(Object wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public IBinder asBinder() {
        return this;
    }
}
