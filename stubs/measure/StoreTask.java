// Stand-in for Firebase Analytics / Google measurement (play-services-measurement, not served).
package measure;

import app.tasks.MeasurementEventStore;
import app.tasks.TriggerRecord;
import com.google.android.gms.internal.measurement.V_2;

/** Task posted to the measurement store. */
public class StoreTask implements Runnable {
    public final MeasurementEventStore store;
    public final TriggerRecord record;
    public final V_2 receiver;
    public final int kind;

    public StoreTask(MeasurementEventStore store, TriggerRecord record, V_2 receiver, int kind) {
        this.store = store;
        this.record = record;
        this.receiver = receiver;
        this.kind = kind;
    }

    @Override
    public void run() {
    }
}
