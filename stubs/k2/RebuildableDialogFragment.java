// Stand-in for an AndroidX dialog-fragment internal (obfuscated; library unsure): only a library kind of DialogClickListener uses it.
package k2;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

/** A dialog fragment whose content view is rebuilt. */
public class RebuildableDialogFragment {
    public Dialog dialog;
    public Bundle savedState;

    public View createContentView(boolean attach) {
        return null;
    }

    public void restoreViewState(Bundle state) {
    }
}
