// Stand-in for an iText 5 class under the renamed name E6.ToolAdapter: only DocHelpers.failCast names it.
package E6;

/** Named only as a parameter type. */
public class ToolAdapter {
}
