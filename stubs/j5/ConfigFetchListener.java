// Stand-in for Firebase Remote Config's listener of a fetched config (not served), which ActionDispatcher implements.
package j5;

import com.google.android.gms.internal.ads.Pr;

/** Hears a fetched config. */
public interface ConfigFetchListener {
    void onConfigFetched(Pr config);
}
