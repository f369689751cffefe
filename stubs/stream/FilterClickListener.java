// Stand-in for Okio's blackhole sink under the renamed name stream.FilterClickListener: only an OkHttp kind of DispatchRunnable uses it.
package stream;

import java.io.OutputStream;

/** A sink that drops what is written. */
public class FilterClickListener extends OutputStream {

    @Override
    public void write(int b) {
    }
}
