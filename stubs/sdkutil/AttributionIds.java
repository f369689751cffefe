// Stand-in for the Facebook SDK (not served): the device's attribution identifiers.
package sdkutil;

import android.content.Context;

/** Attribution identifiers; there are none without the Facebook app installed. */
public final class AttributionIds {
    private AttributionIds() {
    }

    /**
     * Always null here; the SDK queries the Facebook app's provider.
     */
    public static AttributionIds from(Context context) {
        return null;
    }

    public String attributionId() {
        return null;
    }
}
