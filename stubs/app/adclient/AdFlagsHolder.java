// Stand-in for the AdMob SDK (not served): the singleton that holds the SDK's flag table.
package app.adclient;

import com.google.android.gms.internal.ads.FlagValues;

/** The flag table, read as flags or flagStore by the callers. */
public class AdFlagsHolder {
    public static final AdFlagsHolder instance = new AdFlagsHolder();

    public final FlagValues flags = new FlagValues();
    public final FlagValues flagStore = flags;
}
