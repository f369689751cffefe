// Stand-in for iText 5's PdfEncryption under the renamed name H6.l0_2: only the stamper kind of AppPreferences uses it.
package H6;

/** Encryption settings. */
public class l0_2 {

    /** Whether metadata stays unencrypted. */
    public boolean n;
    /** Document ID. */
    public byte[] j;

    /** getEncryptionDictionary() */
    public b0_2 g() {
        return new b0_2();
    }

    /** createInfoId(id) */
    public static v0_2 c(byte[] id) {
        return new v0_2();
    }

    /** createDocumentId() */
    public static byte[] b() {
        return new byte[0];
    }
}
