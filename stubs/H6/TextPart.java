// Stand-in for iText 5's Phrase/Chunk built from a string, in package H6: only app.util.DocHelpers' library helpers make it.
package H6;

/** A piece of text. */
public class TextPart {

    public final String text;

    public TextPart(String text) {
        this.text = text;
    }
}
