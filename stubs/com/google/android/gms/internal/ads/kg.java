// Stand-in for the AdMob SDK (not served): a click-tracking ad.
package com.google.android.gms.internal.ads;

import java.util.List;

/** Tracking data: x sends, v the response, w builds URLs, u the context. */
public class kg {
    public kr x = new kr();
    public ar v = new ar();
    public UrlBuilder w = new UrlBuilder();
    public Object u;

    /** Builds a tracking URL. */
    public static class UrlBuilder {
        public String b(Object context, ar response, boolean flag, String url, String userId, List clickUrls) {
            return url;
        }
    }
}
