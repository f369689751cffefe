// Stand-in for play-services-appset (not served).
package N3;

import app.tasks.Task;

/** Fallback app-set id client. */
public class FallbackAppSetIdClient {
    public Task getAppSetIdInfo() {
        return new Task();
    }
}
