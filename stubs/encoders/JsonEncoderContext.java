// Stand-in for firebase-encoders (not served).
package encoders;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.Map;

/** Writes an object as JSON. */
public class JsonEncoderContext {
    public final Writer writer;
    private final Map objectEncoders;
    private final Map valueEncoders;
    private final Object defaultEncoder;
    private final boolean skipNulls;

    public JsonEncoderContext(Writer writer, Map objectEncoders, Map valueEncoders, Object defaultEncoder, boolean skipNulls) {
        this.writer = writer;
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.defaultEncoder = defaultEncoder;
        this.skipNulls = skipNulls;
    }

    /** Writes maps, collections, strings, numbers and booleans; other objects as their text. */
    public JsonEncoderContext write(Object value) throws IOException {
        // Ignores the encoder maps, default encoder and skipNulls, unlike firebase-encoders, which
        // uses registered encoders; here org.json writes the value and null gives null.
        Object json;
        if (value instanceof Map) {
            json = new JSONObject((Map) value);
        } else if (value instanceof Collection) {
            json = new JSONArray((Collection) value);
        } else if (value == null || value instanceof Number || value instanceof Boolean) {
            json = String.valueOf(value);
        } else {
            json = JSONObject.quote(value.toString());
        }
        writer.write(json.toString());
        return this;
    }

    public void close() throws IOException {
        writer.flush();
    }
}
