// Stand-in for Firebase Installations (not served).
package installations;

import async.Task;

/** Firebase Installations. */
public interface InstallationsSource {
    Task fetchToken();

    Task fetchId();
}
