// Stand-in for Firebase Performance Monitoring (not served).
package perfsession;

import java.util.List;

/** A performance session. */
public class PerfSessionInfo {
    public final String sessionId;

    public PerfSessionInfo(String sessionId) {
        this.sessionId = sessionId;
    }

    /** Session protos for the list, or null when it is empty. */
    public static Object[] toProtos(List sessions) {
        return sessions.isEmpty() ? null : sessions.toArray();
    }
}
