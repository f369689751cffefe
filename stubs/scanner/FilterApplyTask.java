// Stand-in for a scan library ResultFragment task (not served): the grayscale filter step; the app's
// DispatchRunnable shows its result through the fragment.
package scanner;

/**
 * Holds the result fragment the step works on.
 */
public class FilterApplyTask {
    public final CropResultFragment fragment;

    public FilterApplyTask(CropResultFragment fragment) {
        this.fragment = fragment;
    }
}
