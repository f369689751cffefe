// Stand-in for the Facebook SDK (not served): Validate.sdkInitialized.
package sdk;

import com.facebook.FacebookSdk;
import com.facebook.FacebookException;

/** Checks that the SDK was initialized before a call that needs it. */
public final class SdkValidator {
    private SdkValidator() {
    }

    /**
     * Throws a plain FacebookException; the SDK throws its FacebookSdkNotInitializedException
     * subclass.
     */
    public static void checkInitialized() {
        if (!FacebookSdk.isInitialized()) {
            throw new FacebookException("The Facebook SDK has not been initialized");
        }
    }
}
