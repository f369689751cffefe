// Stand-in for the Facebook SDK (not served): a UserSettingsManager setting under its obfuscated
// name.
package com.facebook;

/** One user setting: a value a caller may set, the time it set it, and a default. */
public final class B_2 {
    private final boolean defaultValue;

    /** The value set by a caller, or null for the default. */
    public Boolean b;

    /** When the value was set, in milliseconds. */
    public long d;

    public B_2(boolean defaultValue) {
        this.defaultValue = defaultValue;
    }

    public boolean a() {
        return b != null ? b : defaultValue;
    }
}
