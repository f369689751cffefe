// Stand-in for the AdMob SDK (not served): the client holder of the flag table.
package j3;

import com.google.android.gms.internal.ads.FlagValues;

/** The single instance holds the flag table. */
public class FlagTableHolder {
    public static final FlagTableHolder INSTANCE = new FlagTableHolder();

    public final FlagValues flags = new FlagValues();
}
