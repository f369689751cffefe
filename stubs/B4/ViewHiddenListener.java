// Stand-in for a library callback told after a view is hidden (library unknown): only a library kind of AppPreferences uses it.
package B4;

/** Hears that a view was hidden. */
public class ViewHiddenListener {
    public void onViewHidden(int state) {
    }
}
