// Stand-in for the AdMob SDK (not served): the SDK's singleton of utilities.
package i3;

/** The single instance z holds the utility c. */
public class h_2 {
    public static final h_2 z = new h_2();

    public final l3.B_2 c = new l3.B_2();
}
