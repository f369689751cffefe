// Stand-in for the Facebook SDK (not served): the photo serializer of its Open Graph JSON conversion
// (the name is the renamer's); only ImageUriUtils calls it.
package serialization;

import org.json.JSONObject;

import app.pdf.core.ValuePayload;

/** Turns a shared photo into JSON; a stand-in photo has no fields, so the object is empty. */
public class PayloadSerializer {
    public static JSONObject serialize(ValuePayload photo) {
        return new JSONObject();
    }
}
