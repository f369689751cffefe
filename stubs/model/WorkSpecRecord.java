// Stand-in for WorkManager (androidx.work, not in the pom): a stored work spec.
package model;

/** One stored work spec. */
public class WorkSpecRecord {
    public String workerClassName;
}
