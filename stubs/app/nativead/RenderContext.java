// Stand-in for the AdMob SDK (not served): what a rendered native ad reports with.
package app.nativead;

/** The ad, its configuration and its reporter. */
public class RenderContext {
    public Object nativeAd;
    public Object config;
    public Object reporter;
}
