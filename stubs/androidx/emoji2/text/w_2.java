// Stand-in for AndroidX emoji2 (not in the pom): the span that draws an emoji.
package androidx.emoji2.text;

/** Draws one emoji. */
public class w_2 {
    public w_2(v_2 emoji) {
    }
}
