// Stand-in for iText 5's PdfEncryption in package H6: only the stamper kind of AppPreferences uses it.
package H6;

/** Encryption settings. */
public class PdfEncryption {

    /** Whether metadata stays unencrypted. */
    public boolean n;
    /** Document ID. */
    public byte[] j;

    /** getEncryptionDictionary() */
    public PdfDictionary g() {
        return new PdfDictionary();
    }

    /** createInfoId(id) */
    public static PdfLiteral c(byte[] id) {
        return new PdfLiteral();
    }

    /** createDocumentId() */
    public static byte[] b() {
        return new byte[0];
    }
}
