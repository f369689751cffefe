// Stand-in for iText 5's PdfTemplate in package H6: only the stamper kind of AppPreferences uses it.
package H6;

/** A form XObject. */
public class PdfTemplate {

    /** Its page resources. */
    public PageResources pageResources = new PageResources();

    /** The resources of a template. */
    public static class PageResources {

        public PdfDictionary getResources() {
            return new PdfDictionary();
        }
    }
}
