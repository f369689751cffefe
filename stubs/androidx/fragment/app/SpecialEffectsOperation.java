// Stand-in for androidx.fragment.app internals (package-private in fragment 1.3.6): a special-effects operation.
package androidx.fragment.app;

/** A fragment state change run with its effects. */
public class SpecialEffectsOperation {
    public void cancel() {
    }
}
