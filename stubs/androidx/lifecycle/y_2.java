// Stand-in for androidx.lifecycle.LiveData's posting state (package-private in the library) under the obfuscated name the merged classes use.
package androidx.lifecycle;

/** A value holder whose posted value is handed on from the main thread. */
public class y_2 {

    /** Marks that no value is pending. */
    public static final Object k = new Object();
    public final Object a = new Object();
    public volatile Object f = k;
    public final Runnable j = () -> { };

    public void e(Object value) {
    }
}
