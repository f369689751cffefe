// Stand-in for Firebase Analytics / Google measurement (play-services-measurement, not served).
package app.tasks;

/** Worker for the trigger store. */
public class StoreWorker implements Runnable {
    public final int kind;
    public Object target;

    public StoreWorker(int kind) {
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
