// Stand-in for androidx.core.app.ActivityRecreator's reflected methods (package-private in core): only a library kind of TaskRunnable uses it.
package value;

import java.lang.reflect.Method;

/** The platform's hidden activity-stop methods; none are looked up here. */
public final class RecreatorReflection {
    public static Method performStopWithReason;
    public static Method performStop;

    private RecreatorReflection() {
    }
}
