// Stand-in for play-services-base (GMS client internals, not served).
package y3;

/** A feature a GMS service offers. */
public class Feature {
    public final String name;
    public final long version;

    public Feature(String name, long version) {
        this.name = name;
        this.version = version;
    }
}
