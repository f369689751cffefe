// Stand-in for the Facebook SDK (not served): the factory of its photo-staging Graph requests.
package app.image;

import android.net.Uri;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;

/** Builds the request that uploads one photo to the staging area. */
public final class ImageRequestBuilder {
    private ImageRequestBuilder() {
    }

    /**
     * The photo is ignored here; the SDK's request carries it.
     */
    public static GraphRequest newStagingRequest(AccessToken accessToken, Uri photo, GraphRequest.Callback callback) {
        return GraphRequest.newPostRequest(accessToken, "me/staging_resources", null, callback);
    }
}
