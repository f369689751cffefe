// Stand-in for OkHttp's DiskLruCache: only an OkHttp kind of DispatchRunnable uses it.
package cache;

import java.io.IOException;

import stream.BufferedSink;

/** A disk cache with a journal. */
public class DiskLruCache {

    public boolean initialized;
    public boolean closed;
    public boolean trimFailed;
    public boolean rebuildFailed;
    public int redundantOps;
    public BufferedSink journalWriter;

    public void trimToSize() throws IOException {
    }

    public boolean needsRebuild() {
        // Always false; OkHttp rebuilds once redundant operations reach 2000 and the entry count.
        return false;
    }

    public void rebuildJournal() throws IOException {
    }
}
