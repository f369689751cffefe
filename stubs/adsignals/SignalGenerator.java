// Stand-in for the AdMob SDK (not served): the signal generator.
package adsignals;

/** reporter and adInfo are what its failure is reported with. */
public class SignalGenerator {
    public Object reporter;
    public Object adInfo;
}
