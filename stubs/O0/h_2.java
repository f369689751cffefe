// Stand-in for androidx.fragment.app internals (package-private in fragment 1.3.6): FragmentStore, under the obfuscated name the merged classes use.
package O0;

import java.util.HashMap;

/** The active fragments by id. */
public class h_2 {
    public final HashMap<String, Object> active = new HashMap<>();

    public Object i(String who) {
        return active.get(who);
    }
}
