// Stand-in for the Facebook SDK (not served): the photo JSON processor of its Open Graph JSON
// conversion; only ImageUriUtils calls it.
package serialization;

import org.json.JSONObject;

import app.pdf.core.SharePhoto;

/** Turns a shared photo into JSON; a stand-in photo has no fields, so the object is empty. */
public class PhotoJsonProcessor {
    /**
     * Always empty here; the SDK's processor writes the image URL.
     */
    public static JSONObject serialize(SharePhoto photo) {
        return new JSONObject();
    }
}
