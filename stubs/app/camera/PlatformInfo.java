// Stand-in for Google datatransport (not served).
package app.camera;

/** Client platform info. */
public abstract class PlatformInfo {
}
