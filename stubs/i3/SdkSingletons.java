// Stand-in for the AdMob SDK (not served): the SDK's singleton of utilities.
package i3;

/** The single instance holds the utilities. */
public class SdkSingletons {
    public static final SdkSingletons INSTANCE = new SdkSingletons();

    public final l3.SdkUtils utils = new l3.SdkUtils();
}
