// Stand-in for the sticker library's selection callback (not served), which the ID card screen
// implements and hands to its sticker canvas.
package stickers;

/**
 * Told of sticker selections on a sticker canvas.
 */
public interface TextStickerSelectionCallback {
}
