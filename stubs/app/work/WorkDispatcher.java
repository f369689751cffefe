// Stand-in for a library job dispatcher (library unknown): only a library kind of TaskRunner uses it.
package app.work;

import app.jobs.Job;

/** Dispatches jobs; nothing runs here. */
public class WorkDispatcher {
    public static void dispatch(WorkDispatcher dispatcher, Job job) {
    }
}
