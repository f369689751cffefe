// Stand-in for Firebase Analytics / Google measurement (play-services-measurement, not served).
package app.tasks;

/** Task queued for the measurement client. */
public class ClientTask implements Runnable {
    public final int kind;
    public MeasurementEventStore client;

    public ClientTask(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
