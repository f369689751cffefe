// Stand-in for the AdMob SDK (not served): AdLoadCallback, the load callback of full-screen ads.
package f3;

/** Load callback of interstitial, rewarded and app-open ads: b on failure, d with the loaded ad. */
public abstract class AdLoadCallback {
    public void b(d3.LoadAdError loadAdError) {
    }

    public void d(Object ad) {
    }
}
