// Stand-in for play-services-base (GMS client internals, not served).
package binder;

/** Parcel constants. */
public class ParcelHelper {
    public static int flags = 0;
}
