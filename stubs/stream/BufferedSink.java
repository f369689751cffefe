// Stand-in for Okio's buffered sink: only an OkHttp kind of DispatchRunnable uses it.
package stream;

import java.io.BufferedOutputStream;
import java.io.OutputStream;

/** A buffered sink. */
public class BufferedSink extends BufferedOutputStream {

    public BufferedSink(OutputStream sink) {
        super(sink);
    }
}
