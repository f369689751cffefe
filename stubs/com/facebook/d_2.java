// Stand-in for the Facebook SDK (not served): com.facebook.GraphRequestBatch.Callback under its
// obfuscated name.
package com.facebook;

/** Told when every request of a batch has completed. */
public interface d_2 {
    void a();
}
