// Stand-in for the AdMob SDK (not served): a rewarded-ad listener (the name is the renamer's).
package adclient;

import android.os.RemoteException;

/** Told that a load failed with a code. */
public class DocumentListFragment2 {
    public void onAdFailedToLoad(int code) throws RemoteException {
    }
}
