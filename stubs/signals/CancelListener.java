// Stand-in for a cancellation-listener interface (androidx.core.os.CancellationSignal.OnCancelListener-like) as FilterProcessor implements it.
package signals;

/** Hears a cancellation. */
public interface CancelListener {
    void onCancel();
}
