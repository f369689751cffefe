// Stand-in for the AdMob SDK (not served): the SDK's utility that opens a help page.
package l3;

import android.content.Context;
import android.net.Uri;

/** Utilities; openUri opens nothing in the stand-in. */
public class SdkUtils {
    public static void openUri(Context context, Uri uri) {
    }
}
