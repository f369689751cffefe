// Stand-in for a scan library ResultFragment task (not served): the save of the result step; the app's
// DispatchRunnable shows its result through the fragment.
package scanner;

/**
 * Holds the result fragment the step works on.
 */
public class ResultSaveTask {
    public final CropResultFragment fragment;

    public ResultSaveTask(CropResultFragment fragment) {
        this.fragment = fragment;
    }
}
