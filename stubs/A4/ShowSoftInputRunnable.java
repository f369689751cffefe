// Stand-in for an androidx.core runnable that shows the soft keyboard on a focused view (R8-merged): only a library kind of AppPreferences uses it.
package A4;

import android.view.View;

/** A step posted to a view; it does nothing here. */
public class ShowSoftInputRunnable implements Runnable {
    public ShowSoftInputRunnable(View view, int kind) {
    }

    @Override
    public void run() {
    }
}
