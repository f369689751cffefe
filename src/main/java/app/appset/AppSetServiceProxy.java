/*
 * Wraps a binder as an IInterface whose asBinder returns that same binder, held in a public final
 * field.
 */
package app.appset;

import android.os.IBinder;
import android.os.IInterface;

public final class AppSetServiceProxy implements IInterface {

    public final IBinder binder;

    @Override
    public final IBinder asBinder() {
        return binder;
    }

    public AppSetServiceProxy(IBinder iBinder) {
        binder = iBinder;
    }
}
