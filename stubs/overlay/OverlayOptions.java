// Stand-in for the AdMob SDK (not served): the options of an ad overlay;
// only ImageUriUtils.getAdOverlayOptions names it, and it returns null.
package overlay;

/** Named only as a return type. */
public class OverlayOptions {
}
