// Stand-in for play-services-appset (not served).
package N3;

import app.tasks.Task;

/** Fallback app-set id client. */
public class e_2 {
    public Task e() {
        return new Task();
    }
}
