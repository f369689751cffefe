// Stand-in for play-services-tasks' OnFailureListener under the renamed name callbacks.FailureListener; extends the served one.
package callbacks;

import com.google.android.gms.tasks.OnFailureListener;

/** Hears a task's failure. */
public interface FailureListener extends OnFailureListener {
}
