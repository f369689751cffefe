// Stand-in for the AdMob SDK (not served): one flag of the SDK's flag table, with its default value.
package com.google.android.gms.internal.ads;

/** A flag; with no server the stand-in always answers its default. */
public class F7_2 {
    public final Object defaultValue;

    public F7_2(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
