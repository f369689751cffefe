// Stand-in for the Facebook SDK (not served): its store of hashed user data (UserDataStore),
// kept in memory only.
package appevents;

import java.util.HashMap;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

/** Hashed user data by key, for the caller to read back. */
public final class HashedUserDataStore {
    public static final AtomicBoolean initialized = new AtomicBoolean(false);
    public static final HashMap<String, String> hashedUserData = new HashMap<>();

    private HashedUserDataStore() {
    }

    public static void initialize() {
        initialized.set(true);
    }

    /** Normalizes a value before hashing, so that differently written inputs hash the same. */
    public static String normalize(String key, String value) {
        // Ignores key and only lowercases; the SDK also trims and normalizes by key.
        return value.toLowerCase(Locale.ROOT);
    }
}
