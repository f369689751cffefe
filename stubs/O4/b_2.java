// Stand-in for the Firebase Analytics connector used by Crashlytics (not served).
package O4;

/** Analytics connector. */
public interface b_2 {
}
