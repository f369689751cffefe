// Stand-in for the AdMob SDK (not served): the ad-inspector overlay.
package l3;

/** The overlay. */
public class AdInspectorOverlay {
    public void close() {
    }
}
