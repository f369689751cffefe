// Stand-in for androidx.fragment.app internals (package-private in fragment 1.3.6): a DialogFragment's dismiss state.
package androidx.fragment.app;

import android.content.DialogInterface;

/** A dialog fragment's dismiss listener and dialog. */
public class DialogFragmentState {
    public DialogInterface.OnDismissListener onDismissListener;
    public DialogInterface dialog;
}
