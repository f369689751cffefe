// Stand-in for iText 5's PdfWriter in package H6 with its renamed members; the same
// class as app.pdf.writer.PdfStreamWriter (OpenPDF based).
package H6;

import app.pdf.PdfBuildException;
import app.pdf.writer.PdfStreamWriter;

import com.lowagie.text.Document;

import java.io.OutputStream;

/** Writes a document into a stream, called by its renamed members. */
public class PdfWriter extends PdfStreamWriter {

    /** PDF version names 1.2, 1.3, 1.4, 1.5, 1.6 and 1.7 (only the stamper kind of AppPreferences reads them). */
    public static final PdfName L = new PdfName(), M = new PdfName(), N = new PdfName(), O = new PdfName(), P = new PdfName(), Q = new PdfName();

    protected PdfWriter(com.lowagie.text.pdf.PdfWriter writer) {
        super(writer);
    }

    /** getInstance(document, stream) */
    public static PdfWriter u(Document document, OutputStream stream) throws PdfBuildException {
        return new PdfWriter(bind(document, stream));
    }

    /** setEncryption(user, owner, ...): see PdfStreamWriter.encrypt. */
    public void y(byte[] userPassword, byte[] ownerPassword) throws PdfBuildException {
        encrypt(userPassword, ownerPassword);
    }
}
