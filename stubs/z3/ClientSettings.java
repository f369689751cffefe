// Stand-in for play-services-base (GMS client internals, not served).
package z3;

/** Settings of a GMS client. */
public interface ClientSettings {
}
