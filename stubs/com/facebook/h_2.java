// Stand-in for the Facebook SDK (not served): com.facebook.FacebookException under its obfuscated
// name.
package com.facebook;

/** An error raised by the SDK. */
public class h_2 extends RuntimeException {
    public h_2(String message) {
        super(message);
    }
}
