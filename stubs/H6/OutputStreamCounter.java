// Stand-in for iText 5's OutputStreamCounter in package H6: only the stamper kind of AppPreferences writes to it.
package H6;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;

/** An output stream that counts what is written; its caller handles no IOException, so failures are rethrown unchecked. */
public class OutputStreamCounter extends FilterOutputStream {

    /**
     * Nothing is counted here; iText's version tracks the bytes written.
     */
    public OutputStreamCounter(OutputStream out) {
        super(out);
    }

    @Override
    public void write(byte[] b) {
        try {
            super.write(b);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public void flush() {
        try {
            super.flush();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @Override
    public void close() {
        try {
            super.close();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
