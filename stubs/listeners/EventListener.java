// Stand-in for Firebase Remote Config (not served).
package listeners;

import com.google.android.gms.internal.ads.Pr;

/** Receives the fetched remote config. */
public interface EventListener {
    void onConfigLoaded(Pr config);
}
