// Stand-in for androidx.core's InputContentInfoCompat implementation before API 25 (restricted in core): only a library kind of AppPreferences uses it.
package c2;

import android.content.ClipDescription;
import android.net.Uri;

/** A content uri with its description and link. */
public class InputContentInfoCompatBaseImpl {
    public InputContentInfoCompatBaseImpl(Uri uri, ClipDescription description, Uri linkUri, int kind) {
    }
}
