// Stand-in for iText 5's PdfReader (iText is replaced by OpenPDF, whose PdfReader this extends), with the members the compress-PDF tool calls.
package pdfkit;

import com.lowagie.text.pdf.PdfObject;

import java.io.IOException;
import java.io.InputStream;

/** A PDF read from a stream. */
public class PdfReader extends com.lowagie.text.pdf.PdfReader {

    /** Reads the objects of this PDF by number. */
    public final ObjectParser parser = new ObjectParser();

    public PdfReader(InputStream input, byte[] ownerPassword) throws IOException {
        super(input, ownerPassword);
    }

    /** getPdfObject(object): resolves an indirect reference; null stays null. */
    public static PdfObject unwrap(PdfObject object) {
        return getPdfObject(object);
    }

    /** Checks a page tree read from the file; nothing is checked. */
    public static void verify(PdfPageTree pageTree) {
    }

    /** The object reader of this PDF. */
    public class ObjectParser {

        /** The object of that number, or null when there is none. */
        public PdfObject readObject(int number) {
            return getPdfObject(number);
        }
    }
}
