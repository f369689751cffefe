// Stand-in for Firebase components / dependency injection (not served).
package inject;

/** Provides a value. */
public interface ValueProvider {
    Object get();
}
