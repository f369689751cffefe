// Stand-in for WorkManager (androidx.work, not in the pom): the system foreground updater.
package workutils;

import notify.ForegroundSetter;

/** Updates foreground notifications on its executor. */
public class SystemForegroundSetter implements ForegroundSetter {
    public Object executor;
}
