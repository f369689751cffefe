// Stand-in for play-services-tasks' OnCanceledListener under the renamed name callbacks.CancelListener; extends the served one.
package callbacks;

import com.google.android.gms.tasks.OnCanceledListener;

/** Hears that a task was canceled. */
public interface CancelListener extends OnCanceledListener {
}
