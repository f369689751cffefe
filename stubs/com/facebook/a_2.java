// Stand-in for the Facebook SDK (not served): com.facebook.AccessToken under its obfuscated name.
package com.facebook;

import java.util.Date;

/** A Facebook access token. The app never signs in, so no instance is ever made. */
public final class a_2 {
    /** The expiry date of a token without one. */
    public static final Date B = new Date(Long.MAX_VALUE);

    private a_2() {
    }
}
