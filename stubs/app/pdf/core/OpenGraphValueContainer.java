// Stand-in for the Facebook SDK (not served): ShareOpenGraphValueContainer;
// only ImageUriUtils' JSON conversion, behind the crash shield, reads it.
package app.pdf.core;

import java.util.HashMap;
import java.util.Map;

/** A set of named values to be written as a JSON object. */
public class OpenGraphValueContainer {
    public final Map<String, Object> fields = new HashMap<>();
}
