// Stand-in for an R8-merged class of the AdMob SDK (not served): kind 1 is a native-ad-loaded listener.
package i2;

/** Merged class; the app creates only kind 1, the listener of a preloaded native ad, which never loads. */
public class NativeAdLoadedListener {
    public final int kind;

    public NativeAdLoadedListener(int kind) {
        this.kind = kind;
    }
}
