// Stand-in for WorkManager (androidx.work, not in the pom): the worker that waits for its delegate's constraints, with the fields the merged classes read.
package androidx.work.impl.workers;

import androidx.work.ListenableWorker;

import app.task.ListenableFuture;

import futures.SettableFuture;

/** Runs a delegate worker once its constraints hold; no job of the app runs one. */
public class ConstraintTrackingWorker extends ListenableWorker {

    public static String TAG = "ConstraintTrkngWrkr";
    public final Object lock = new Object();
    public volatile boolean areConstraintsUnmet;
    public final SettableFuture future = new SettableFuture();
    public ListenableWorker delegate;

    /**
     * Runs no delegate, unlike WorkManager's.
     */
    @Override
    public ListenableFuture startWork() {
        return future;
    }
}
