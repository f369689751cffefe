// Stand-in for a scan library ResultFragment task (not served): the black-and-white filter step; the app's
// DispatchRunnable shows its result through the fragment.
package scanner;

/**
 * Holds the result fragment the step works on.
 */
public class BlackAndWhiteFilterTask {
    public final CropResultFragment fragment;

    public BlackAndWhiteFilterTask(CropResultFragment fragment) {
        this.fragment = fragment;
    }
}
