package ads;

/**
 * The action a user asked for that waits behind an ad. AdManager keeps it while an ad is loaded
 * or shown and calls onAdFinished once the ad step is over, whether an ad was shown or not.
 */
public interface AfterAdAction extends Runnable {

    /** Runs the waiting action. */
    default void onAdFinished() {
        // Defaults to run, so implementers only need to write run.
        run();
    }
}
