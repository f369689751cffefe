// Stand-in for Firebase Analytics / Google measurement (play-services-measurement, not served).
package com.google.android.gms.internal.measurement;

import android.os.RemoteException;

/** The measurement service as the SDK client talks to it. */
public interface MeasurementServiceClient {
    void registerOnMeasurementEventListener(f0_2 listener) throws RemoteException;
}
