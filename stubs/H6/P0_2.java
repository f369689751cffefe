// Stand-in for iText 5's PdfTemplate under the renamed name H6.P0_2: only the stamper kind of AppPreferences uses it.
package H6;

/** A form XObject. */
public class P0_2 {

    /** Its page resources. */
    public PageResources k = new PageResources();

    /** The resources of a template. */
    public static class PageResources {

        /** getResources() */
        public b0_2 a() {
            return new b0_2();
        }
    }
}
