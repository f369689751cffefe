// Stand-in for Google datatransport (not served).
package app.camera;

/** Source of an encoded identifier. */
public interface IdentifierSource {
}
