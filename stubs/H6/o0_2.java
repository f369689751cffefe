// Stand-in for iText 5's PdfFormField helpers under the renamed name H6.o0_2: only the stamper kind of AppPreferences uses it.
package H6;

/** Form field helpers. */
public class o0_2 {

    /** mergeResources(target, source, writer) */
    public static void w(b0_2 target, b0_2 source, M0_2 writer) {
    }
}
