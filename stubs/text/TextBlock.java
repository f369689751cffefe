// Stand-in for Mobile Vision's TextBlock (play-services-vision, not served): the recognised lines
// of one block of text.
package text;

import com.google.android.gms.internal.vision.e_2;

/**
 * One block of recognised text, its lines in reading order.
 */
public class TextBlock {
    public e_2[] elements;

    /** The block's text, one line per line. */
    public String getValue() {
        StringBuilder builder = new StringBuilder();
        if (elements != null) {
            for (e_2 line : elements) {
                if (builder.length() > 0) {
                    builder.append('\n');
                }
                builder.append(line.text);
            }
        }
        return builder.toString();
    }
}
