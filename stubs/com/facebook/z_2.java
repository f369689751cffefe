// Stand-in for the Firebase Realtime Database's LogWrapper (not served), which the renamer put in
// com.facebook under the obfuscated name z_2.
package com.facebook;

/** A log wrapper whose debug logging is off. */
public class z_2 {
    /** Whether debug logging is on. */
    public boolean y() {
        return false;
    }

    /** Logs a debug message; nothing is kept. */
    public void m(String message, Throwable throwable) {
    }
}
