// Stand-in for iText 5's PdfEncryption in package H6: only the stamper kind of AppPreferences uses it.
package H6;

/** Encryption settings. */
public class PdfEncryption {

    /** Whether the metadata is encrypted too. */
    public boolean encryptMetadata;
    /** Document ID. */
    public byte[] documentID;

    public PdfDictionary getEncryptionDictionary() {
        return new PdfDictionary();
    }

    public static PdfLiteral createInfoId(byte[] id) {
        return new PdfLiteral();
    }

    public static byte[] createDocumentId() {
        // Empty here; iText makes a 16-byte MD5 id.
        return new byte[0];
    }
}
