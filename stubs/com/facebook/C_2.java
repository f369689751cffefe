// Stand-in for the Facebook SDK (not served): UserSettingsManager under its obfuscated name.
package com.facebook;

import java.util.concurrent.atomic.AtomicBoolean;

/** The user settings of the SDK, kept in memory only. */
public final class C_2 {
    /** Whether the settings have been initialized. */
    public static final AtomicBoolean a = new AtomicBoolean(false);

    /** Automatic SDK initialization. */
    public static final B_2 c = new B_2(true);

    /** Automatic event logging. */
    public static final B_2 d = new B_2(true);

    /** Codeless event setup. */
    public static final B_2 f = new B_2(true);

    private C_2() {
    }

    public static void e() {
        a.set(true);
    }

    /** Stores a changed setting; the value stays in memory only. */
    public static void k(B_2 setting) {
    }

    /** Whether events are logged automatically. */
    public static boolean c() {
        return d.a();
    }
}
