// Stand-in for a scan library ResultFragment task (not served): the grayscale filter step; the app's
// DispatchRunnable shows its result through the fragment.
package scanner;

/**
 * Holds the result fragment the step works on.
 */
public class GrayFilterTask {
    public final CropResultFragment fragment;

    public GrayFilterTask(CropResultFragment fragment) {
        this.fragment = fragment;
    }
}
