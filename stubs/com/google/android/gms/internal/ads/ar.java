// Stand-in for the AdMob SDK (not served): an ad's response data.
package com.google.android.gms.internal.ads;

import java.util.ArrayList;
import java.util.List;

/** d holds the click URLs. */
public class ar {
    public final List d = new ArrayList();
}
