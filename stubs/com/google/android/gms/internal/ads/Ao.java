// Stand-in for an R8-merged class under an AdMob name (not served): a database value provider (kind 17) and an expression evaluator.
package com.google.android.gms.internal.ads;

/** Merged class: kind 17 provides the values at a path of a tree; I evaluates a value in a scope. */
public class Ao {
    public final Object tree;
    public final int kind;
    public final Object path;

    public Ao(Object tree, int kind, Object path) {
        this.tree = tree;
        this.kind = kind;
        this.path = path;
    }

    /** The current data at the path; the stand-in has none. */
    public <T> T D() {
        return null;
    }

    /** The provider for the child under key. */
    public Ao B(Object key) {
        return new Ao(tree, kind, path);
    }

    /** Evaluates value in scope; the stand-in takes every value as already evaluated. */
    public <T> T I(Object scope, T value) {
        return value;
    }
}
