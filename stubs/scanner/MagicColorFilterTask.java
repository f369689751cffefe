// Stand-in for a scan library ResultFragment task (not served): the magic-colour filter step; the app's
// DispatchRunnable shows its result through the fragment.
package scanner;

/**
 * Holds the result fragment the step works on.
 */
public class MagicColorFilterTask {
    public final CropResultFragment fragment;

    public MagicColorFilterTask(CropResultFragment fragment) {
        this.fragment = fragment;
    }
}
