// Stand-in for Firebase Remote Config's listener of a fetched config (not served), under the obfuscated name ActionDispatcher implements.
package j5;

import com.google.android.gms.internal.ads.Pr;

/** Hears a fetched config. */
public interface j {
    void j(Pr config);
}
