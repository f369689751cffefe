// Stand-in for Lottie's LottieCompositionFactory (Lottie is not in the build): only a Lottie kind of AdImage uses it; nothing is parsed.
package app.animation;

import android.content.Context;

import java.io.InputStream;
import java.util.zip.ZipInputStream;

/** Parses animations; without Lottie every result is empty. */
public final class CompositionFactory {

    private CompositionFactory() {
    }

    /**
     * Both null; Lottie sets one.
     */
    public static CompositionResult fromZipStream(Context context, ZipInputStream stream, String cacheKey) {
        return new CompositionResult();
    }

    public static CompositionResult fromJsonStream(InputStream stream, String cacheKey) {
        return new CompositionResult();
    }
}
