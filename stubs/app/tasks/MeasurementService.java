// Stand-in for Firebase Analytics / Google measurement (play-services-measurement, not served).
package app.tasks;

import android.os.RemoteException;

/** The device measurement service. */
public interface MeasurementService {
    void setCurrentScreen(long screenId, String screenName, String screenClass, String packageName) throws RemoteException;

    void sendMeasurementEnabled(AppMetadata metadata) throws RemoteException;
}
