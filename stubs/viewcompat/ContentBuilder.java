// Stand-in for androidx.core.view.ContentInfoCompat's builder interface (restricted in core) as PendingTask implements it.
package viewcompat;

import android.net.Uri;
import android.os.Bundle;

/** Builds a content payload. */
public interface ContentBuilder {
    ContentPayload build();

    void setExtras(Bundle extras);

    void setLinkUri(Uri uri);

    void setFlags(int flags);
}
