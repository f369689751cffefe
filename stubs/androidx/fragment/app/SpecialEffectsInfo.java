// Stand-in for androidx.fragment.app internals (package-private in fragment 1.3.6): a special-effect's completion.
package androidx.fragment.app;

/** Completes one special effect. */
public class SpecialEffectsInfo {
    /**
     * Empty; fragment's version completes the operation.
     */
    public void completeSpecialEffect() {
    }
}
