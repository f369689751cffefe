// Stand-in for the Firebase Realtime Database (not served).
package core;

import java.util.concurrent.Executor;

/** An executor holder; runs tasks on the calling thread. */
public class ExecutorWrapper {
    public final Executor executor = Runnable::run;
}
