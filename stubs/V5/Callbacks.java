// Stand-in for a library internal (origin not identifiable from its one use):
// only DocHelpers.applyTo, which nothing calls, uses it.
package V5;

import T5.Target;

/** Notifies a target; the stand-in has nothing to hand on. */
public final class Callbacks {
    private Callbacks() {
    }

    public static void dispatch(Target target) {
    }
}
