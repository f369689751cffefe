// Stand-in for the AdMob SDK (not served): the internal AdRequest data.
package j3;

/** A native ad request built from s0_2. */
public class t0_2 {
    public final s0_2 builder;

    public t0_2(s0_2 builder) {
        this.builder = builder;
    }
}
