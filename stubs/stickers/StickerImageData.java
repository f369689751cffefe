// Stand-in for the sticker library's bitmap sticker data (not served). One class for the names
// stickers.StickerImageData and app.sticker.StickerImageData.
package stickers;

import android.graphics.Bitmap;

import app.sticker.StickerSource;

/**
 * The picture a sticker view shows.
 */
public class StickerImageData implements StickerSource {
    public Bitmap bitmap;

    public StickerImageData(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
