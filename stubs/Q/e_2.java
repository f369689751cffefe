// Stand-in for androidx.core.view.ContentInfoCompat.Compat (restricted in core) under the obfuscated name ActionDispatcher implements: only library code uses it.
package Q;

import android.content.ClipData;
import android.view.ContentInfo;

/** A content payload's clip, flags, source and platform object. */
public interface e_2 {
    ClipData b();

    int f();

    ContentInfo h();

    int i();
}
