// Stand-in for AndroidX emoji2 (not in the pom): its emoji-processing callback, under the obfuscated name AdImage implements.
package androidx.emoji2.text;

/** Hears each emoji found in a text and gives the result. */
public interface n_2 {
    boolean d(CharSequence sequence, int start, int end, v_2 emoji);

    Object b();
}
