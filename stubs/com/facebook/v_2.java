// Stand-in for the Facebook SDK (not served): com.facebook.GraphResponse under its obfuscated name.
package com.facebook;

import org.json.JSONObject;

/** The response of a Graph request: a JSON body, or an error when there is none. */
public class v_2 {
    /** The response body; null when the request failed. */
    public final JSONObject b;

    /** The error of a failed request. */
    public final h_2 c;

    public v_2(JSONObject body, h_2 error) {
        this.b = body;
        this.c = error;
    }
}
