// Stand-in for play-services-appset (not served).
package u3;

import com.google.android.gms.common.Feature;

/** Features of the app-set service. */
public class AppSetFeatures {
    public static final Feature[] ALL = {new Feature("app_set_id", 1L)};
}
