// Stand-in for the AdMob SDK (not served): the custom view an ad overlay shows; only the abstract ImageUriUtils.setCustomView names it.
package tools;

/** Named only as a parameter type. */
public class AdOverlayCustomView {
}
