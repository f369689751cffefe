// Stand-in for the AdMob SDK (not served): NativeAd as the app stores it.
package q3;

/** A loaded native ad. */
public abstract class NativeAd extends nativead.NativeAdWrapper {
}
