// Stand-in for a Material/AndroidX view or behaviour whose state is set by a posted runnable (library unsure): only a library kind of DispatchRunnable uses it.
package layout;

/** Something with a settable state. */
public class StatefulLayout {
    public void setState(int state) {
    }
}
