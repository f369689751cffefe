// Stand-in for androidx.fragment.app internals (package-private in fragment 1.3.6): a pending permission request, under the obfuscated name the merged classes use.
package androidx.fragment.app;

/** Which fragment asked for a result, and with which request code. */
public class G_2 {
    public String q;
    public int r;
}
