// Stand-in for the Facebook SDK (not served): com.facebook.GraphRequest.Callback under its
// obfuscated name.
package com.facebook;

/** Receives the response of a Graph request. */
public interface q_2 {
    void a(v_2 response);
}
