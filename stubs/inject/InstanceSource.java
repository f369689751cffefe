// Stand-in for Firebase components / dependency injection (not served).
package inject;

/** Provides an instance. */
public interface InstanceSource {
    Object get();
}
