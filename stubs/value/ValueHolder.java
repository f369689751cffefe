// Stand-in for androidx.core.app.ActivityRecreator.LifecycleCheckCallbacks' token (package-private in core): only a library kind of TaskRunnable uses it.
package value;

/** Holds one value. */
public class ValueHolder {
    public Object value;
}
