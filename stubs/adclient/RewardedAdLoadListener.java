// Stand-in for the AdMob SDK (not served): a rewarded-ad listener.
package adclient;

import android.os.RemoteException;

/** Told that a load failed with a code. */
public class RewardedAdLoadListener {
    public void onAdFailedToLoad(int code) throws RemoteException {
    }
}
