// Stand-in for play-services-tasks' OnSuccessListener under the renamed name callbacks.SuccessListener; extends the served one.
package callbacks;

import com.google.android.gms.tasks.OnSuccessListener;

/** Hears a task's result. */
public interface SuccessListener extends OnSuccessListener<Object> {
}
