// Stand-in for the AdMob SDK (not served): turns a request into the form the loader takes.
package j3;

import android.content.Context;

/** Request converter. */
public final class RequestParcelConverter {
    private RequestParcelConverter() {
    }

    public static Object toParcel(Context context, RequestData request) {
        return request;
    }
}
