package ads;

/**
 * Ad-flow state shared between a click that waits for an ad and the screen that continues after
 * it: pendingAction names the action the screen is to take next.
 */
public final class AdFlow {
    /**
     * Static, so the whole process shares one value and a later click replaces it.
     */
    public static int pendingAction;

    private AdFlow() {
    }
}
