// Stand-in for the AdMob SDK (not served): an internal holder the banner code reads.
package O3;

/** Holder without content. */
public class e_2 {
}
