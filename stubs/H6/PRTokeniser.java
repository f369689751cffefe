// Stand-in for iText 5's PRTokeniser (a reader's tokeniser, holding its source file) in package H6: only the stamper kind of AppPreferences uses it.
package H6;

/** Reads a PDF's tokens from its source file. */
public class PRTokeniser {

    public Object file;
}
