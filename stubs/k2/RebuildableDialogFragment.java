// Stand-in for an AndroidX dialog-fragment internal (obfuscated; library unsure): only a library kind of DialogClickListener uses it.
package k2;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

/** A dialog fragment whose content view is rebuilt. */
public class RebuildableDialogFragment {
    public Dialog I0;
    public Bundle L0;

    public View V(boolean attach) {
        return null;
    }

    public void b0(Bundle state) {
    }
}
