// Stand-in for Firebase Remote Config realtime updates (not served).
package callbacks;

import async.Task;

/** Continues after the token and id tasks end. */
public class CombinedTaskCallback {
    public final Object handler;
    public final Task first;
    public final Task second;
    public final int kind;

    public CombinedTaskCallback(Object handler, Task first, Task second, int kind) {
        this.handler = handler;
        this.first = first;
        this.second = second;
        this.kind = kind;
    }
}
