// Stand-in for Glide's GifHeaderParser in package n1 (its buffers are private in the served glide gifdecoder): only a Glide kind of ActionDispatcher pools it.
package n1;

/** Parses GIF headers; its buffers are cleared when pooled. */
public class GifHeaderParser {

    public Object rawData;
    public Object header;
}
