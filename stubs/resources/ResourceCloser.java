// Stand-in for the Facebook SDK (not served): a resource it closes under its crash shield.
package resources;

/** A resource to close. */
public interface ResourceCloser {
    void close();
}
