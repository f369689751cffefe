// Stand-in for play-services-base (GMS client internals, not served).
package client;

import android.os.IBinder;

import binder.BinderProxy;

/** A remote GMS service. */
public class RemoteService extends BinderProxy {
    public RemoteService(IBinder remote, String descriptor) {
        super(remote, descriptor);
    }
}
