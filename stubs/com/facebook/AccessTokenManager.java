// Stand-in for the Facebook SDK (not served): com.facebook.AccessTokenManager.
package com.facebook;

/** Holds the current access token, which stays null since the app never signs in. */
public final class AccessTokenManager {
    private static final AccessTokenManager INSTANCE = new AccessTokenManager();

    /** The current access token. */
    public AccessToken currentAccessToken;

    private AccessTokenManager() {
    }

    public static AccessTokenManager getInstance() {
        return INSTANCE;
    }

    /** Refreshes the current token; without one there is nothing to refresh. */
    public void refreshCurrentAccessToken() {
    }
}
