// Stand-in for the Install Referrer library's InstallReferrerClient (com.android.installreferrer,
// served) under the renamed name referrer.ReferrerClient: wraps the real client.
package referrer;

import android.content.Context;
import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

/** Asks the store which referrer the app was installed from. */
public class ReferrerClient {

    private final InstallReferrerClient client;

    public ReferrerClient(Context context) {
        client = InstallReferrerClient.newBuilder(context).build();
    }

    /** startConnection(listener): the listener hears when the store answers or is unavailable. */
    public void connect(InstallReferrerStateListener listener) {
        client.startConnection(listener);
    }

    /** getInstallReferrer(): the details, once connected. */
    public ReferrerDetails a() throws RemoteException {
        return client.getInstallReferrer();
    }
}
