// Stand-in for Firebase Performance Monitoring (not served).
package perfproto;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Trace metric message. */
public class TraceMetricProto {
    /** Builds a TraceMetricProto. */
    public static class Builder {
        public TraceMetricProto instance = new TraceMetricProto();

        /**
         * Unlike protobuf-lite, setters here skip copyOnWrite, but build still detaches the
         * returned message by copying the builder's state afterwards.
         */
        public Builder setName(String name) {
            instance.name = name;
            return this;
        }

        public Builder setStartTime(long micros) {
            instance.startTimeMicros = micros;
            return this;
        }

        public Builder setDuration(long micros) {
            instance.durationMicros = micros;
            return this;
        }

        public Builder putCounter(long count, String name) {
            instance.counters.put(name, count);
            return this;
        }

        public Builder addSubtrace(TraceMetricProto subtrace) {
            instance.subtraces.add(subtrace);
            return this;
        }

        /** Gives the builder its own copy before a change. */
        public void copyOnWrite() {
            TraceMetricProto copy = new TraceMetricProto();
            copy.name = instance.name;
            copy.startTimeMicros = instance.startTimeMicros;
            copy.durationMicros = instance.durationMicros;
            copy.counters.putAll(instance.counters);
            copy.subtraces.addAll(instance.subtraces);
            copy.attributes.putAll(instance.attributes);
            copy.sessions.addAll(instance.sessions);
            instance = copy;
        }

        public TraceMetricProto build() {
            TraceMetricProto built = instance;
            copyOnWrite();
            return built;
        }
    }

    public String name;
    public long startTimeMicros;
    public long durationMicros;
    public final Map<String, Long> counters = new HashMap<>();
    public final List<TraceMetricProto> subtraces = new ArrayList<>();
    public final Map<String, String> attributes = new HashMap<>();
    public final List sessions = new ArrayList();

    public static Builder newBuilder() {
        return new Builder();
    }

    public static Map<String, String> getMutableAttributes(TraceMetricProto proto) {
        return proto.attributes;
    }

    public static void addAllSessions(TraceMetricProto proto, List sessions) {
        proto.sessions.addAll(sessions);
    }
}
