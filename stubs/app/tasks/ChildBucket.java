// Stand-in for androidx.recyclerview.widget.ChildHelper.Bucket (package-private in recyclerview): only a library kind of StateHolder uses it.
package app.tasks;

/** The hidden-child bits of a list. */
public class ChildBucket {
    public boolean remove(int index) {
        return false;
    }
}
