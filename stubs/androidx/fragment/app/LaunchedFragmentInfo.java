// Stand-in for androidx.fragment.app internals (package-private in fragment 1.3.6): a pending permission request.
package androidx.fragment.app;

/** Which fragment asked for a result, and with which request code. */
public class LaunchedFragmentInfo {
    public String who;
    public int requestCode;
}
