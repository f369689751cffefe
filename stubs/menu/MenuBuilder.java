// Stand-in for AppCompat's MenuBuilder (restricted in the library): only a library kind of com.bumptech.glide.LibraryJobRunnable uses it.
package menu;

/** A menu whose change dispatch can be paused. */
public class MenuBuilder {
    public void stopDispatchingChanges() {
    }

    public void startDispatchingChanges() {
    }
}
