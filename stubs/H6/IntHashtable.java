// Stand-in for iText 5's IntHashtable in package H6: only the stamper kind of AppPreferences makes it.
package H6;

import java.util.HashMap;

/** A map of ints. */
public class IntHashtable extends HashMap<Integer, Integer> {
}
