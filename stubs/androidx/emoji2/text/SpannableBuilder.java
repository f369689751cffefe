// Stand-in for AndroidX emoji2 (not in the pom): the spannable the emoji spans go into.
package androidx.emoji2.text;

import android.text.Spannable;

/** A text that takes emoji spans. */
public class SpannableBuilder {
    private final Spannable text;

    public SpannableBuilder(Spannable text) {
        this.text = text;
    }

    public void setSpan(Object span, int start, int end, int flags) {
        text.setSpan(span, start, end, flags);
    }
}
