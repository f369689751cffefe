// Stand-in for an R8-merged class of the AdMob SDK (not served): kind 10 is the AdRequest builder.
package W;

/** Merged class; the app only creates kind 10, the builder a d3.AdRequest is made from. */
public class AdRequestBuilder {
    public final int kind;

    public AdRequestBuilder(int kind) {
        this.kind = kind;
    }
}
