// Stand-in for iText 5's PdfWriter under its renamed name H6.T0_2 with its renamed members; the same
// class as app.pdf.writer.PdfStreamWriter (OpenPDF based).
package H6;

import app.pdf.PdfBuildException;
import app.pdf.writer.PdfStreamWriter;

import com.lowagie.text.Document;
import com.lowagie.text.pdf.PdfWriter;

import java.io.OutputStream;

/** Writes a document into a stream, called by its renamed members. */
public class T0_2 extends PdfStreamWriter {

    /** PDF version names 1.2, 1.3, 1.4, 1.5, 1.6 and 1.7 (only the stamper kind of AppPreferences reads them). */
    public static final w0_2 L = new w0_2(), M = new w0_2(), N = new w0_2(), O = new w0_2(), P = new w0_2(), Q = new w0_2();

    protected T0_2(PdfWriter writer) {
        super(writer);
    }

    /** getInstance(document, stream) */
    public static T0_2 u(Document document, OutputStream stream) throws PdfBuildException {
        return new T0_2(bind(document, stream));
    }

    /** setEncryption(user, owner, ...): see PdfStreamWriter.encrypt. */
    public void y(byte[] userPassword, byte[] ownerPassword) throws PdfBuildException {
        encrypt(userPassword, ownerPassword);
    }
}
