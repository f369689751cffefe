// Stand-in for the irshulx editor component that holds the fragment whose paragraph takes focus
// (not served).
package host;

import androidx.fragment.app.Fragment;

/**
 * Holds the fragment the editor is shown in.
 */
public class FragmentHost {
    public Fragment fragment;

    public FragmentHost(Fragment fragment) {
        this.fragment = fragment;
    }
}
