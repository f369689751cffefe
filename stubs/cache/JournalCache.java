// Stand-in for OkHttp's DiskLruCache under the renamed name cache.JournalCache: only an OkHttp kind of DispatchRunnable uses it.
package cache;

import java.io.IOException;

import stream.BufferedOutput;

/** A disk cache with a journal. */
public class JournalCache {

    public boolean initialized;
    public boolean closed;
    public boolean trimFailed;
    public boolean rebuildFailed;
    public int redundantOps;
    public BufferedOutput journalWriter;

    public void trimToSize() throws IOException {
    }

    public boolean needsRebuild() {
        return false;
    }

    public void rebuildJournal() throws IOException {
    }
}
