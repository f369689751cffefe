// Stand-in for an R8-merged class under an AdMob name (AdMob SDK, not served): the app's first-run preferences and a native-ad-loaded listener.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.ViewGroup;

/**
 * A class merged from unrelated ones (the R8 merge stands under an AdMob name). Made with a
 * context it is the app's first-run preferences: s is the SharedPreferences that keep
 * "isFirstTime", r an editor of them. Kind 3 is the listener of a native ad loaded for a
 * screen's ad container (r the activity, s the container); no ad ever loads, so it has nothing
 * to place.
 */
public class uj {
    public final int kind;
    public final Object r;
    public final Object s;

    public uj(Context context) {
        this.kind = 0;
        SharedPreferences preferences =
                context.getSharedPreferences(context.getApplicationContext().getPackageName(), 0);
        this.s = preferences;
        this.r = preferences.edit();
    }

    public uj(Activity activity, int kind, ViewGroup container) {
        this.kind = kind;
        this.r = activity;
        this.s = container;
    }
}
