// Stand-in for Firebase Analytics / Google measurement (play-services-measurement, not served).
package U3;

/** Measurement log with one writer per level. */
public class I_2 {
    public final K_2 w = new K_2();
    public final K_2 x = new K_2();
    public final K_2 y = new K_2();
    public final K_2 z = new K_2();
    public final K_2 A = new K_2();
    public final K_2 B = new K_2();
    public final K_2 C = new K_2();
    public final K_2 D = new K_2();
    public final K_2 E = new K_2();
}
