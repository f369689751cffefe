// Stand-in for the AdMob SDK (not served): the ad's web view.
package com.google.android.gms.internal.ads;

import org.json.JSONObject;

/** The ad web view: events go nowhere in the stand-in. */
public class We implements ea {
    public void w(String function, JSONObject params) {
    }
}
