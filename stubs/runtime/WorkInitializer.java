// Stand-in for Google datatransport (not served).
package runtime;

import java.util.concurrent.Executor;

import persistence.EventStore;
import synchronization.SynchronizationGuard;

/** Re-schedules pending uploads at start; there are none. */
public class WorkInitializer {
    public final Executor executor;
    public final EventStore store;
    public final WorkScheduler scheduler;
    public final SynchronizationGuard guard;

    public WorkInitializer(Executor executor, EventStore store, WorkScheduler scheduler, SynchronizationGuard guard) {
        this.executor = executor;
        this.store = store;
        this.scheduler = scheduler;
        this.guard = guard;
    }
}
