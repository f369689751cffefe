/*
 * Scan-completion callback that takes no action on the path or the URI it receives.
 */
package app.ui.actions;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    /**
     * Scan results are ignored.
     */
    @Override
    public final void onScanCompleted(String path, Uri uri) {
    }
}
