// Stand-in for the Facebook SDK (not served): the factory of its photo-staging Graph requests.
package app.image;

import android.net.Uri;

import com.facebook.a_2;
import com.facebook.q_2;
import com.facebook.t_2;

/** Builds the request that uploads one photo to the staging area. */
public final class ImageRequestBuilder {
    private ImageRequestBuilder() {
    }

    public static t_2 newStagingRequest(a_2 accessToken, Uri photo, q_2 callback) {
        return t_2.l(accessToken, "me/staging_resources", null, callback);
    }
}
