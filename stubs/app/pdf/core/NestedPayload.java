// Stand-in for the Facebook SDK (not served): an Open Graph object nested in a share (the name is the
// renamer's); only ImageUriUtils' JSON conversion, behind the crash shield, reads it.
package app.pdf.core;

import java.util.HashMap;
import java.util.Map;

/** A nested set of named values to be written as a JSON object. */
public class NestedPayload {
    public final Map<String, Object> fields = new HashMap<>();
}
