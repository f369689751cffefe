// Stand-in for androidx.fragment.app internals (package-private in fragment 1.3.6): FragmentStore, under the obfuscated name the merged classes use.
package O0;

/** The active fragments by id; none here. */
public class h_2 {
    public Object i(String who) {
        return null;
    }
}
