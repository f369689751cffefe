// Stand-in for iText 5's PdfLiteral (the file ID) under the renamed name H6.v0_2: only the stamper kind of AppPreferences uses it.
package H6;

/** A literal PDF object. */
public class v0_2 extends A0_2 {
}
