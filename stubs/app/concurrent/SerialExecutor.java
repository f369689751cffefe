// Stand-in for Guava's SequentialExecutor: only a library kind of TaskRunner uses it.
package app.concurrent;

import java.util.ArrayDeque;
import java.util.logging.Logger;

/** Runs queued runnables one after another. */
public class SerialExecutor {

    public static final Logger logger = Logger.getLogger(SerialExecutor.class.getName());

    public final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    /** 1 idle, 2 queuing, 3 queued, 4 running. */
    public int state = 1;
    public long runCount;
}
