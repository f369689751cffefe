// Stand-in for androidx.core's InputContentInfoCompat implementation for API 25+ (restricted in core): only a library kind of AppPreferences uses it.
package V;

import android.content.ClipDescription;
import android.net.Uri;

/** A content uri with its description and link. */
public class InputContentInfoApi25 {
    /**
     * Keeps nothing; androidx wraps one.
     */
    public InputContentInfoApi25(Uri uri, ClipDescription description, Uri linkUri) {
    }
}
