// Stand-in for the Facebook SDK (not served): its check for views holding sensitive user data.
package privacy;

import android.text.InputType;
import android.view.View;
import android.widget.TextView;

/** Tells whether a view holds a password, whose text must never be read. */
public final class SensitiveViews {
    private SensitiveViews() {
    }

    public static boolean isSensitive(View view) {
        if (!(view instanceof TextView)) {
            return false;
        }
        int inputType = ((TextView) view).getInputType();
        int variation = inputType & InputType.TYPE_MASK_VARIATION;
        return variation == InputType.TYPE_TEXT_VARIATION_PASSWORD
                || variation == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD
                || variation == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                || (inputType & InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_NUMBER
                        && variation == InputType.TYPE_NUMBER_VARIATION_PASSWORD;
    }
}
