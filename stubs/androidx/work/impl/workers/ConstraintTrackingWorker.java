// Stand-in for WorkManager (androidx.work, not in the pom): the worker that waits for its delegate's constraints, with the fields the merged classes read.
package androidx.work.impl.workers;

import androidx.work.ListenableWorker;

import app.task.PendingFuture;

import futures.SettableResult;

/** Runs a delegate worker once its constraints hold; no job of the app runs one. */
public class ConstraintTrackingWorker extends ListenableWorker {

    public static String A = "ConstraintTrkngWrkr";
    public final Object w = new Object();
    public volatile boolean x;
    public final SettableResult y = new SettableResult();
    public ListenableWorker z;

    @Override
    public PendingFuture startWork() {
        return y;
    }
}
