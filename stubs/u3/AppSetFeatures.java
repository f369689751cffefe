// Stand-in for play-services-appset (not served).
package u3;

/** Features of the app-set service. */
public class AppSetFeatures {
    public static final y3.Feature[] ALL = {new y3.Feature("app_set_id", 1L)};
}
