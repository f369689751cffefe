// Stand-in for the sticker library's sticker source (not served): what a sticker view shows.
package app.sticker;

/**
 * Source of a sticker's picture.
 */
public interface StickerSource {
}
