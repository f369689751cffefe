// Stand-in for Firebase Analytics / Google measurement (play-services-measurement, not served).
package tasks;

/** Measurement worker; runs nothing in the stand-in. */
public class WorkerScheduler {
    public void checkOnWorkerThread() {
    }

    /** Queues work on the worker; the stand-in drops it, as nothing is measured. */
    public void x(Runnable task) {
    }
}
