package fonts;

import android.content.Context;
import android.graphics.Typeface;

import androidx.core.content.res.ResourcesCompat;

/**
 * Loads the text-sticker fonts (res/font resources, ids listed in ActivityBase.stickerFontIds); a font
 * that cannot be loaded falls back to the default typeface.
 */
public final class FontHelper {

    private FontHelper() {
    }

    /**
     * Never returns null: a missing font or a loading error gives Typeface.DEFAULT.
     */
    public static Typeface getFont(Context context, int fontRes) {
        try {
            Typeface typeface = ResourcesCompat.getFont(context, fontRes);
            return typeface != null ? typeface : Typeface.DEFAULT;
        } catch (Exception e) {
            return Typeface.DEFAULT;
        }
    }

    public static Typeface loadTypeface(Context context, Integer fontRes) {
        // A null id gives the default typeface without reading any resources.
        return fontRes == null ? Typeface.DEFAULT : getFont(context, fontRes);
    }
}
