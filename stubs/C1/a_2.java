// Stand-in for Glide's ResourceTranscoder under the obfuscated name AppPreferences implements: only library code uses it.
package C1;

/** Turns one resource into another. */
public interface a_2 {
    q1.A_2 e(q1.A_2 resource, o1.i_2 options);
}
