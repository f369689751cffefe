// Stand-in for the AdMob SDK (not served): AdSize.
package d3;

/** Size of a banner in dp. */
public class e_2 {
    /** The standard 320 x 50 banner. */
    public static final e_2 k = new e_2(320, 50);

    public final int width;
    public final int height;
    /** Set for an adaptive size. */
    public boolean d;

    public e_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
