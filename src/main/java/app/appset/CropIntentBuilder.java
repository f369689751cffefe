package app.appset;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.yalantis.ucrop.UCropActivity;

/**
 * R8-merged class (see gaps/missing.md) with several roles:
 * <ul>
 * <li>the onboarding screen's permission helper (kind 8, owner the activity): the runtime
 * permissions the app asks for before it can keep documents, the same storage access that
 * AppSettings.isReady checks;</li>
 * <li>the crop request the camera screen builds with {@link #of}: the crop screen's intent and
 * its options, holding the image to crop and where the result goes;</li>
 * <li>SDK internals the merged tasks use: the app set id store ({@link #prefs}, {@link #context})
 * and a trigger registration ({@link #triggerStore}, {@link #registration}, {@link #fail}).</li>
 * </ul>
 */
public class CropIntentBuilder {

    public final Object owner;
    public final int kind;
    public Object context;
    public Object triggerStore;
    public Object registration;
    /** The crop screen's intent (an Intent), without its class; the caller sets it. */
    public Object cropIntent;
    /** The crop options (a Bundle) to put into the intent's extras. */
    public Object cropOptions;

    public CropIntentBuilder(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    /** A crop request for the image at source, written to destination. */
    public static CropIntentBuilder of(Uri source, Uri destination) {
        // Not one of the merged kinds: the crop request has no owner.
        CropIntentBuilder request = new CropIntentBuilder(null, -1);
        Bundle options = new Bundle();
        options.putParcelable(UCropActivity.EXTRA_INPUT_URI, source);
        options.putParcelable(UCropActivity.EXTRA_OUTPUT_URI, destination);
        request.cropIntent = new Intent();
        request.cropOptions = options;
        return request;
    }

    /** The preferences the app set id and its last use time are kept in. */
    public static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("app_set_id_storage", Context.MODE_PRIVATE);
    }

    /** The storage permissions to request: the images permission from Android 13 on. */
    public String[] getPermissions() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[]{Manifest.permission.READ_MEDIA_IMAGES};
        }
        return new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    }

    /** A failed trigger registration; nothing waits on it in this app. */
    public void fail(Throwable error) {
    }
}
