// Stand-in for a library job (library unknown): only a library kind of TaskRunner uses it.
package app.jobs;

/** A queued job. */
public class Job {
}
