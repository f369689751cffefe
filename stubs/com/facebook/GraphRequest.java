// Stand-in for the Facebook SDK (not served): com.facebook.GraphRequest.
// There is no network: every request fails with an error response and no body.
package com.facebook;

import android.os.AsyncTask;
import android.os.Bundle;

import org.json.JSONObject;

import java.util.ArrayList;

/** A request to the Graph API. */
public class GraphRequest {
    /** The request parameters; callers may replace it. */
    public Bundle parameters;

    private Callback callback;

    private GraphRequest() {
    }

    /** Makes a request for a Graph path. */
    public static GraphRequest newPostRequest(AccessToken accessToken, String graphPath, JSONObject graphObject, Callback callback) {
        // graphPath and graphObject are dropped; the SDK keeps them on the request.
        GraphRequest request = new GraphRequest();
        request.parameters = new Bundle();
        request.callback = callback;
        return request;
    }

    /** Sends a batch and waits: without a network there are no responses. */
    public static ArrayList<GraphResponse> executeBatchAndWait(GraphRequestBatch batch) {
        // Empty, unlike the SDK, which gives one response per request.
        return new ArrayList<>();
    }

    public void setCallback(Callback callback) {
        this.callback = callback;
    }

    /** Sends the request and waits for its response, which is always a failure here. */
    public GraphResponse executeAndWait() {
        return new GraphResponse(null, new FacebookException("No network access in this build"));
    }

    /**
     * Sends the request in the background. The failure response goes to the callback at once, and
     * the returned task is never started.
     */
    public AsyncTask<Void, Void, Void> executeAsync() {
        GraphResponse response = executeAndWait();
        if (callback != null) {
            callback.onCompleted(response);
        }
        return new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                return null;
            }
        };
    }

    /** Receives the response of a Graph request. */
    public interface Callback {
        void onCompleted(GraphResponse response);
    }
}
