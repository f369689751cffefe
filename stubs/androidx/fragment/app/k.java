// Stand-in for androidx.fragment.app internals (package-private in fragment 1.3.6): a DialogFragment's dismiss state, under the obfuscated name the merged classes use.
package androidx.fragment.app;

import android.content.DialogInterface;

/** A dialog fragment's dismiss listener and dialog. */
public class k {
    public DialogInterface.OnDismissListener n0;
    public DialogInterface v0;
}
