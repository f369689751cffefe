// Stand-in for AndroidX emoji2 (not in the pom): its span factory, under the name the code imports.
package app.router;

/** Makes emoji spans. */
public class EmojiSpanFactory {
}
