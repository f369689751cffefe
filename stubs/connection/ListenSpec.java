// Stand-in for the Firebase Realtime Database (not served).
package connection;

import java.util.List;
import java.util.Map;

/** Path and query parameters of a listen. */
public class ListenSpec {
    public final List path;
    public final Map params;

    public ListenSpec(List path, Map params) {
        this.path = path;
        this.params = params;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof ListenSpec)) {
            return false;
        }
        ListenSpec other = (ListenSpec) o;
        return path.equals(other.path) && params.equals(other.params);
    }

    @Override
    public int hashCode() {
        return path.hashCode() * 31 + params.hashCode();
    }

    @Override
    public String toString() {
        return path + " (params: " + params + ")";
    }
}
