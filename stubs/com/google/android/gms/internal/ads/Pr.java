// Stand-in for an R8-merged class under an AdMob name (not served): the fetched remote-config data
// (a Realtime Database snapshot) and the database's platform.
package com.google.android.gms.internal.ads;

import java.util.HashMap;
import java.util.Map;

/**
 * As config data: f(key) is the child under key and m(type) its value, null when nothing was put
 * there; values are put in with put. As the database platform: r holds the context, s the app.
 */
public class Pr {
    private final Map<String, Object> children = new HashMap<>();
    private final Object value;
    public Object r;
    public Object s;

    public Pr() {
        this.value = null;
    }

    public Pr(Object value) {
        this.value = value;
    }

    /** Puts a value under key and returns this. */
    public Pr put(String key, Object value) {
        children.put(key, value);
        return this;
    }

    /** The child under key. */
    public Pr f(String key) {
        return new Pr(children.get(key));
    }

    /** The value, or null when there is none or it is not of the type asked for. */
    public Object m(Class type) {
        return type.isInstance(value) ? value : null;
    }
}
