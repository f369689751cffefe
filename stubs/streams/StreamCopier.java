// Stand-in for iText 5's PdfStamper (iText is replaced
// by OpenPDF): writes a read PDF into a stream; a PDF read with its owner password is written without
// its encryption.
package streams;

import com.lowagie.text.pdf.PdfReader;
import com.lowagie.text.pdf.PdfStamper;

import java.io.IOException;
import java.io.OutputStream;

/** Copies a read PDF into an output stream. */
public class StreamCopier {

    private final PdfStamper stamper;

    public StreamCopier(PdfReader reader, OutputStream output) throws IOException {
        stamper = new PdfStamper(reader, output);
    }

    /** close(): writes the copy and closes the output. */
    public void copy() throws IOException {
        stamper.close();
    }
}
