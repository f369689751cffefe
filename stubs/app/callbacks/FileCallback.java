// Stand-in for the Facebook SDK (not served): the callback of its file download task.
package app.callbacks;

import java.io.File;

/** Told when a downloaded file is complete. */
public interface FileCallback {
    void onFileReady(File file);
}
