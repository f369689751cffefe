// Stand-in for iText 5's PdfVersionImp: the version a writer writes.
package pdfversion;

import pdfkit.PdfVersion;

/** The PDF version of a writer: header digit and catalog version. */
public class PdfState {

    /** Digit after "1." in the header; 1.4 unless raised. */
    public char headerVersion = '4';
    public boolean headerWritten;
    public boolean appendMode;
    /** Catalog version, overriding the header when set. */
    public PdfVersion version;
}
