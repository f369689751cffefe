// Stand-in for Okio's buffered sink under the renamed name stream.BufferedOutput: only an OkHttp kind of DispatchRunnable uses it.
package stream;

import java.io.BufferedOutputStream;
import java.io.OutputStream;

/** A buffered sink. */
public class BufferedOutput extends BufferedOutputStream {

    public BufferedOutput(OutputStream sink) {
        super(sink);
    }
}
