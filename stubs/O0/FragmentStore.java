// Stand-in for androidx.fragment.app internals (package-private in fragment 1.3.6): FragmentStore, in package O0 for the merged classes.
package O0;

import java.util.HashMap;

/** The active fragments by id. */
public class FragmentStore {
    public final HashMap<String, Object> active = new HashMap<>();

    public Object findActiveFragment(String who) {
        return active.get(who);
    }
}
