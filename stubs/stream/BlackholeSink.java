// Stand-in for Okio's blackhole sink (Okio.blackhole()): only an OkHttp kind of DispatchRunnable uses it.
package stream;

import java.io.OutputStream;

/** A sink that drops what is written. */
public class BlackholeSink extends OutputStream {

    @Override
    public void write(int b) {
    }
}
