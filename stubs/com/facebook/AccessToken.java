// Stand-in for the Facebook SDK (not served): com.facebook.AccessToken.
package com.facebook;

import java.util.Date;

/** A Facebook access token. The app never signs in, so no instance is ever made. */
public final class AccessToken {
    /** The expiry date of a token without one. */
    public static final Date MAX_DATE = new Date(Long.MAX_VALUE);

    private AccessToken() {
    }
}
