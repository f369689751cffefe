// Stand-in for iText 5's PdfViewerPreferencesImp under the renamed name M6.b_2: only the stamper kind of AppPreferences makes it.
package M6;

/** Viewer preferences of a PDF. */
public class b_2 {
}
