// Stand-in for androidx.core.os.CancellationSignal.OnCancelListener under the name StateHolder implements.
package cancel;

/** Hears a cancellation. */
public interface CancelCallback {
    void onCancel();
}
