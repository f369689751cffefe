// Stand-in for Volley (not served).
package app.storage;

import java.io.File;

/** Supplies the cache directory. */
public interface CacheDirSupplier {
    File zza();
}
