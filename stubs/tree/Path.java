// Stand-in for the Firebase Realtime Database (not served).
package tree;

import java.util.ArrayList;
import java.util.List;

/** A database path. */
public class Path {
    private final List<String> segments = new ArrayList<>();

    public Path(List<String> segments) {
        this.segments.addAll(segments);
    }

    public Path child(Path other) {
        List<String> all = new ArrayList<>(segments);
        all.addAll(other.segments);
        return new Path(all);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Path && ((Path) o).segments.equals(segments);
    }

    @Override
    public int hashCode() {
        return segments.hashCode();
    }
}
