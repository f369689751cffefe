// Stand-in for the AdMob SDK (not served): AdSize.
package d3;

/** Size of a banner in dp. */
public class AdSize {
    /** The standard 320 x 50 banner. */
    public static final AdSize BANNER = new AdSize(320, 50);

    public final int width;
    public final int height;
    /** Set for an adaptive size. */
    public boolean adaptive;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
