// Stand-in for the Facebook SDK (not served): com.facebook.AccessTokenManager under its obfuscated
// name.
package com.facebook;

/** Holds the current access token, which stays null since the app never signs in. */
public final class e_2 {
    private static final e_2 INSTANCE = new e_2();

    /** The current access token. */
    public a_2 s;

    private e_2() {
    }

    public static e_2 a() {
        return INSTANCE;
    }

    /** Refreshes the current token; without one there is nothing to refresh. */
    public void b() {
    }
}
