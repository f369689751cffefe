// Stand-in for iText 5's PdfWriter under the name app.pdf.writer.PdfStreamWriter: wraps OpenPDF's PdfWriter.
package app.pdf.writer;

import app.pdf.PdfBuildException;

import com.lowagie.text.Document;
import com.lowagie.text.DocumentException;
import com.lowagie.text.pdf.PdfWriter;

import java.io.OutputStream;

/** Writes a document into a stream. */
public class PdfStreamWriter {

    /** The OpenPDF writer bound to the document. */
    public final PdfWriter writer;

    protected PdfStreamWriter(PdfWriter writer) {
        this.writer = writer;
    }

    /** Binds a writer to document; must come before the document is opened. */
    public static PdfStreamWriter attach(Document document, OutputStream stream) throws PdfBuildException {
        return new PdfStreamWriter(bind(document, stream));
    }

    protected static PdfWriter bind(Document document, OutputStream stream) throws PdfBuildException {
        try {
            return PdfWriter.getInstance(document, stream);
        } catch (DocumentException e) {
            throw new PdfBuildException(e);
        }
    }

    /**
     * Encrypts the output (AES 128) with the user and owner passwords; printing stays allowed.
     * Must come before the document is opened.
     */
    public void encrypt(byte[] userPassword, byte[] ownerPassword) throws PdfBuildException {
        try {
            writer.setEncryption(userPassword, ownerPassword, PdfWriter.ALLOW_PRINTING, PdfWriter.ENCRYPTION_AES_128);
        } catch (DocumentException e) {
            throw new PdfBuildException(e);
        }
    }
}
