// Stand-in for firebase-encoders (not served).
package encoders;

import java.util.HashMap;
import java.util.Map;

/** JSON encoder settings. */
public class JsonEncoderConfig {
    public final Map objectEncoders = new HashMap();
    public final Map valueEncoders = new HashMap();
    public Object defaultEncoder;
    public boolean skipNulls;
}
