// Stand-in for androidx.fragment.app internals (package-private in fragment 1.3.6): the end-of-animation state, under the obfuscated name the merged classes use.
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

/** The container, view and effect of an ending animation. */
public class e_2 {
    public ViewGroup b;
    public View c;
    public f_2 d;
}
