// Stand-in for the Firebase Realtime Database (not served).
package database;

import java.util.HashMap;
import java.util.Map;

/** A merge of several writes. */
public class CompoundWrite {
    public Map toValueMap() {
        // Always empty, unlike Firebase, where a merge lists its writes.
        return new HashMap();
    }
}
