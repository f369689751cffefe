// Stand-in for Gson's internal ObjectConstructor (com.google.gson.internal, not public API) under the
// renamed name reflection.InstanceConstructor; only a library kind of the merged StateHolder uses it.
package reflection;

/** Makes a new instance of some type. */
public interface InstanceConstructor {

    Object construct();
}
