// Stand-in for play-services-appset (not served).
package u3;

/** Features of the app-set service. */
public class d_2 {
    public static final y3.d_2[] b = {new y3.d_2("app_set_id", 1L)};
}
