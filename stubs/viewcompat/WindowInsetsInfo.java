// Stand-in for androidx.core.view.WindowInsetsCompat as ActionRouter's library kinds read it.
package viewcompat;

/** A view's window insets; all zero here. */
public class WindowInsetsInfo {
    public final Impl impl = new Impl();

    /**
     * Always zero, unlike WindowInsetsCompat's real insets.
     */
    public int getLeftInset() {
        return 0;
    }

    public int getTopInset() {
        return 0;
    }

    public int getRightInset() {
        return 0;
    }

    public int getBottomInset() {
        return 0;
    }

    /** Whether the insets were consumed. */
    public static class Impl {
        public boolean isConsumed() {
            return false;
        }
    }
}
