// Stand-in for AndroidX emoji2 (not in the pom): its emoji-processing callback, which AdImage implements.
package androidx.emoji2.text;

/** Hears each emoji found in a text and gives the result. */
public interface EmojiProcessCallback {
    boolean handleEmoji(CharSequence sequence, int start, int end, EmojiMetadata emoji);

    Object getResult();
}
