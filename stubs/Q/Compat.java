// Stand-in for androidx.core.view.ContentInfoCompat.Compat (restricted in core) in package Q (private in core, so ActionDispatcher implements this one): only library code uses it.
package Q;

import android.content.ClipData;
import android.view.ContentInfo;

/** A content payload's clip, flags, source and platform object. */
public interface Compat {
    ClipData getClip();

    int getFlags();

    ContentInfo getWrapped();

    int getSource();
}
