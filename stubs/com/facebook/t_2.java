// Stand-in for the Facebook SDK (not served): com.facebook.GraphRequest under its obfuscated name.
// There is no network: every request fails with an error response and no body.
package com.facebook;

import android.os.AsyncTask;
import android.os.Bundle;

import org.json.JSONObject;

import java.util.ArrayList;

/** A request to the Graph API. */
public class t_2 {
    /** The request parameters; callers may replace it. */
    public Bundle e;

    private q_2 callback;

    private t_2() {
    }

    /** Makes a request for a Graph path. */
    public static t_2 l(a_2 accessToken, String graphPath, JSONObject graphObject, q_2 callback) {
        t_2 request = new t_2();
        request.e = new Bundle();
        request.callback = callback;
        return request;
    }

    /** Sends a batch and waits: without a network there are no responses. */
    public static ArrayList<v_2> f(u_2 batch) {
        return new ArrayList<>();
    }

    public void s(q_2 callback) {
        this.callback = callback;
    }

    /** Sends the request and waits for its response, which is always a failure here. */
    public v_2 d() {
        return new v_2(null, new h_2("No network access in this build"));
    }

    /**
     * Sends the request in the background. The failure response goes to the callback at once, and
     * the returned task is never started.
     */
    public AsyncTask<Void, Void, Void> executeAsync() {
        v_2 response = d();
        if (callback != null) {
            callback.a(response);
        }
        return new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                return null;
            }
        };
    }
}
