// Stand-in for the Facebook SDK (not served): the log-string replacements of its Logger.
package sdk;

import java.util.HashMap;

/** Strings the SDK's logger replaces in its messages; none are set. */
public final class LogStringReplacements {
    public static final HashMap<String, String> values = new HashMap<>();

    private LogStringReplacements() {
    }
}
