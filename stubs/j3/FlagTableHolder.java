// Stand-in for the AdMob SDK (not served): the client holder whose c is the flag table.
package j3;

import com.google.android.gms.internal.ads.FlagValues;

/** The single instance d holds the flag table c. */
public class FlagTableHolder {
    public static final FlagTableHolder d = new FlagTableHolder();

    public final FlagValues c = new FlagValues();
}
