// Stand-in for WorkManager (androidx.work, not in the pom): the runnable that asks a worker for its foreground info.
package workutils;

import android.content.Context;

import androidx.work.ListenableWorker;

import futures.SettableFuture;

import model.WorkSpecRecord;

import notify.ForegroundSetter;

/** What the foreground step of a worker works on. */
public class ForegroundRunnable {
    public static String TAG = "WorkForegroundRunnable";
    public WorkSpecRecord workSpec;
    public ListenableWorker worker;
    public SettableFuture future;
    public ForegroundSetter foregroundSetter;
    public Context context;
}
