// Stand-in for iText 5's OutputStreamCounter under the renamed name H6.I_2: only the stamper kind of AppPreferences writes to it.
package H6;

import java.io.FilterOutputStream;
import java.io.OutputStream;

/** An output stream that counts what is written. */
public class I_2 extends FilterOutputStream {

    public I_2(OutputStream out) {
        super(out);
    }
}
