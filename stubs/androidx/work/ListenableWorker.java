// Stand-in for WorkManager (androidx.work, not in the pom): the worker base, as only library kinds of the merged classes use it.
package androidx.work;

import android.content.Context;

import app.task.ListenableFuture;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executor;

/** A unit of background work; no job of the app runs one. */
public abstract class ListenableWorker {

    /** The worker's parameters. */
    public Object workerParams;
    private final UUID id = UUID.randomUUID();
    private final Data inputData = new Data();

    /**
     * Null, unlike WorkManager's application context.
     */
    public Context getApplicationContext() {
        return null;
    }

    public Data getInputData() {
        return inputData;
    }

    public UUID getId() {
        return id;
    }

    public WorkerFactory getWorkerFactory() {
        return new WorkerFactory();
    }

    public Object getTaskExecutor() {
        return null;
    }

    /**
     * Runs inline, unlike WorkManager's background executor.
     */
    public Executor getBackgroundExecutor() {
        return Runnable::run;
    }

    public void setRunInForeground(boolean runInForeground) {
    }

    public abstract ListenableFuture startWork();

    /** The worker's input values. */
    public static final class Data {
        public final Map<String, Object> values = new HashMap<>();
    }

    /** Creates the worker a class name names; none is known here. */
    public static class WorkerFactory {
        public ListenableWorker createWorkerWithDefaultFallback(Context context, String className, Object parameters) {
            return null;
        }
    }
}
