// Stand-in for the AdMob SDK (not served): the SDK's singleton of utilities.
package i3;

/** The single instance z holds the utility c. */
public class SdkSingletons {
    public static final SdkSingletons z = new SdkSingletons();

    public final l3.SdkUtils c = new l3.SdkUtils();
}
