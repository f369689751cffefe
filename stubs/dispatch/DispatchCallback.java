// Stand-in for Firebase Remote Config realtime updates (not served).
package dispatch;

/** Continuation of token and realtime tasks. */
public class DispatchCallback {
    public final Object target;
    public final int kind;
    public final Object extra;

    public DispatchCallback(Object target, int kind, Object extra) {
        this.target = target;
        this.kind = kind;
        this.extra = extra;
    }
}
