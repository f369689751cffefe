// Stand-in for iText 5's PdfViewerPreferencesImp in package M6: only the stamper kind of AppPreferences makes it.
package M6;

/** Viewer preferences of a PDF. */
public class PdfViewerPreferencesImp {
}
