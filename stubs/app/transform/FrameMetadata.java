// Stand-in for Mobile Vision's Frame.Metadata (play-services-vision, not served): the size of the
// frame handed to text recognition.
package app.transform;

/**
 * Width and height of a recognition frame.
 */
public class FrameMetadata {
    public final int kind;
    public int width;
    public int height;

    public FrameMetadata(int kind) {
        this.kind = kind;
    }
}
