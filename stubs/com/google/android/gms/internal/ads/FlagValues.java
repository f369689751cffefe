// Stand-in for the AdMob SDK (not served): the flag table the SDK reads its flags from.
package com.google.android.gms.internal.ads;

/** Answers each flag with its default value. */
public class FlagValues {
    public Object a(F7_2 flag) {
        return flag.defaultValue;
    }

    public Object get(F7_2 flag) {
        return flag.defaultValue;
    }
}
