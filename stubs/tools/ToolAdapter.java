// Stand-in for the AdMob SDK (not served): the custom view an ad overlay shows (the name is the
// renamer's); only the abstract ImageUriUtils.setCustomView names it.
package tools;

/** Named only as a parameter type. */
public class ToolAdapter {
}
