// Stand-in for Firebase Analytics / Google measurement (play-services-measurement, not served).
package U3;

/** Host of a measurement log. */
public interface r0_2 {
    I_2 i();
}
