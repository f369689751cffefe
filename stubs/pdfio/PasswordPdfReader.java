// Stand-in for iText 5's PdfReader (iText is replaced by OpenPDF): a PDF read with its password,
// which streams.StreamCopier writes out.
package pdfio;

import com.lowagie.text.pdf.PdfReader;

import java.io.IOException;
import java.io.InputStream;

/** A PDF opened with a password; the same password as user and owner opens it fully. */
public class PasswordPdfReader extends PdfReader {

    public PasswordPdfReader(InputStream input, byte[] password) throws IOException {
        super(input, password);
    }
}
