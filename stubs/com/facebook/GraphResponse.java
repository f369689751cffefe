// Stand-in for the Facebook SDK (not served): com.facebook.GraphResponse.
package com.facebook;

import org.json.JSONObject;

/** The response of a Graph request: a JSON body, or an error when there is none. */
public class GraphResponse {
    /** The response body; null when the request failed. */
    public final JSONObject jsonObject;

    /** The error of a failed request. */
    public final FacebookException error;

    public GraphResponse(JSONObject body, FacebookException error) {
        this.jsonObject = body;
        this.error = error;
    }
}
