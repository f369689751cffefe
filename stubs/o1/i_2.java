// Stand-in for Glide's Options under the renamed name o1.i_2: only a Glide kind of AppPreferences takes it.
package o1;

/** Load options. */
public class i_2 {
}
