// Stand-in for a scan library ResultFragment task (not served): the black-and-white filter step; the app's
// DispatchRunnable shows its result through the fragment.
package scanner;

/**
 * Holds the result fragment the step works on.
 */
public class FilterResultTask {
    public final CropResultFragment fragment;

    public FilterResultTask(CropResultFragment fragment) {
        this.fragment = fragment;
    }
}
