// Stand-in for androidx.fragment.app internals (package-private in fragment 1.3.6): the special-effects controller's operation lists, under the obfuscated name the merged classes use.
package androidx.fragment.app;

import java.util.ArrayList;

/** Pending and running operations. */
public class h_2 {
    public final ArrayList<Object> b = new ArrayList<>();
    public final ArrayList<Object> c = new ArrayList<>();
}
