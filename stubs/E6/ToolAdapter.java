// Stand-in for an iText 5 class in package E6: only DocHelpers.failCast names it.
package E6;

/** Named only as a parameter type. */
public class ToolAdapter {
}
