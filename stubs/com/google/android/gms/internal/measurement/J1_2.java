// Stand-in for an R8-merged class under a Google-measurement name (not served): an AdMob
// native-ad listener and a suspending step.
package com.google.android.gms.internal.measurement;

/**
 * R8-merged class: kind 2 is an AdMob native-ad listener (never called, as no ad fills); the
 * suspending kind is resumed through b.
 */
public class J1_2 {
    public final Object owner;
    public final int kind;
    public final Object container;

    public J1_2(Object owner, int kind, Object container) {
        this.owner = owner;
        this.kind = kind;
        this.container = container;
    }

    /** Runs (or resumes) the suspending work; there is none, so it completes with no value. */
    public Object b(Object input, Object continuation) {
        return kotlin.Unit.INSTANCE;
    }
}
