// Stand-in for Firebase Analytics / Google measurement (play-services-measurement, not served).
package U3;

/** Measurement service host. */
public class a0 implements r0_2 {
    private final I_2 log = new I_2();

    @Override
    public I_2 i() {
        return log;
    }
}
