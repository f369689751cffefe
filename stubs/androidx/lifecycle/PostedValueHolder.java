// Stand-in for androidx.lifecycle.LiveData's posting state (package-private in the library), as the merged classes use it.
package androidx.lifecycle;

/** A value holder whose posted value is handed on from the main thread. */
public class PostedValueHolder {

    /** Marks that no value is pending. */
    public static final Object NOT_SET = new Object();
    public final Object dataLock = new Object();
    public volatile Object pendingData = NOT_SET;
    public final Runnable postValueRunnable = () -> { };

    /**
     * Empty; LiveData stores and notifies.
     */
    public void setValue(Object value) {
    }
}
