// Stand-in for iText 5's IntHashtable under the renamed name H6.F_2: only the stamper kind of AppPreferences makes it.
package H6;

import java.util.HashMap;

/** A map of ints. */
public class F_2 extends HashMap<Integer, Integer> {
}
