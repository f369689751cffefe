// Stand-in for the Facebook SDK (not served): com.facebook.FacebookException.
package com.facebook;

/** An error raised by the SDK. */
public class FacebookException extends RuntimeException {
    public FacebookException(String message) {
        super(message);
    }
}
