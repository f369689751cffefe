// Stand-in for the Facebook SDK (not served): a UserSettingsManager setting (UserSettingsManager's
// UserSetting).
package com.facebook;

/** One user setting: a value a caller may set, the time it set it, and a default. */
public final class UserSetting {
    private final boolean defaultValue;

    /** The value set by a caller, or null for the default. */
    public Boolean value;

    /** When the value was set, in milliseconds. */
    public long lastTimestamp;

    public UserSetting(boolean defaultValue) {
        this.defaultValue = defaultValue;
    }

    public boolean getValue() {
        return value != null ? value : defaultValue;
    }
}
