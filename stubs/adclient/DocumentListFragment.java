// Stand-in for the AdMob SDK (not served): a reward listener holder (the name is the renamer's).
package adclient;

/** holder carries the listener. */
public class DocumentListFragment {
    public AdRequestHolder holder = new AdRequestHolder();
}
