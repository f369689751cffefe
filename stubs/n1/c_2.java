// Stand-in for Glide's GifHeaderParser under the renamed name n1.c_2: only a Glide kind of ActionDispatcher pools it.
package n1;

/** Parses GIF headers; its buffers are cleared when pooled. */
public class c_2 {

    public Object b;
    public Object c;
}
