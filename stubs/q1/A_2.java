// Stand-in for Glide's Resource under the renamed name q1.A_2: only a Glide kind of AppPreferences uses it.
package q1;

/** A loaded resource. */
public interface A_2 {
}
