// Stand-in for Firebase Sessions (not served).
package tasks;

/** Kind of a session. */
public enum SessionType {
    UNINITIALIZED,
    FOREGROUND,
    BACKGROUND
}
