// Stand-in for play-services-base (GMS client internals, not served).
package app.wrapper;

import android.os.IInterface;

/** A wrapped object passed across a binder. */
public interface WrappedObject extends IInterface {
}
