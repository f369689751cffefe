// Stand-in for AndroidX emoji2 (not in the pom): the span that draws an emoji.
package androidx.emoji2.text;

/** Draws one emoji. */
public class EmojiSpan {
    public EmojiSpan(EmojiMetadata emoji) {
    }
}
