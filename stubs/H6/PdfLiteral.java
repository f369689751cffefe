// Stand-in for iText 5's PdfLiteral (the file ID) in package H6: only the stamper kind of AppPreferences uses it.
package H6;

/** A literal PDF object. */
public class PdfLiteral extends PdfObject {
}
