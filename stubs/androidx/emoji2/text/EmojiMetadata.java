// Stand-in for AndroidX emoji2 (not in the pom): an emoji's metadata.
package androidx.emoji2.text;

/** One emoji's metadata and flags. */
public class EmojiMetadata {
    public int flags;
}
