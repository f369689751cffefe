// Stand-in for the AdMob SDK (not served): AdLoadCallback, the load callback of full-screen ads.
package f3;

/** Load callback of interstitial, rewarded and app-open ads. */
public abstract class AdLoadCallback {
    public void onAdFailedToLoad(d3.LoadAdError loadAdError) {
    }

    public void onAdLoaded(Object ad) {
    }
}
