// Stand-in for Firebase Analytics / Google measurement (play-services-measurement, not served).
package app.tasks;

/** Connection to the measurement service. */
public class ClientConnection {
    public boolean connecting;
    public MeasurementEventStore client;
}
