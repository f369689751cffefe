// Stand-in for the AdMob SDK (not served): a reward listener holder.
package adclient;

/** holder carries the listener. */
public class RewardListenerHolder {
    public AdRequestHolder holder = new AdRequestHolder();
}
