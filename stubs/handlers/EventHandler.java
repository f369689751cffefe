// Stand-in for a library error callback interface (library unknown) under the name StateHolder implements.
package handlers;

/** Hears a failure. */
public interface EventHandler {
    void x(Throwable throwable);
}
