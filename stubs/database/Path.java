// Stand-in for the Firebase Realtime Database (not served).
package database;

import java.util.ArrayList;
import java.util.List;

/** A database path. */
public class Path {
    private final ArrayList<String> segments = new ArrayList<>();

    public Path(String... segments) {
        for (String segment : segments) {
            this.segments.add(segment);
        }
    }

    public ArrayList segments() {
        return new ArrayList<>(segments);
    }

    public List asList() {
        return segments();
    }
}
