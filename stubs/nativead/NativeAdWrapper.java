// Stand-in for the AdMob SDK (not served): NativeAd.
package nativead;

/** A loaded native ad; the stand-in never loads one. */
public abstract class NativeAdWrapper {
}
