// Stand-in for androidx.core's InputContentInfoCompat implementation before API 25 (restricted in core): only a library kind of AppPreferences uses it.
package c2;

import android.content.ClipDescription;
import android.net.Uri;

/** A content uri with its description and link. */
public class i_2 {
    public i_2(Uri uri, ClipDescription description, Uri linkUri, int kind) {
    }
}
