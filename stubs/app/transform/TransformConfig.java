// Stand-in for Mobile Vision's Frame.Metadata (play-services-vision, not served): the size of the
// frame handed to text recognition. One class for the names app.transform.TransformConfig,
// imaging.TransformConfig and frame.FrameMetadata.
package app.transform;

/**
 * Width and height of a recognition frame.
 */
public class TransformConfig {
    public final int kind;
    public int width;
    public int height;

    public TransformConfig(int kind) {
        this.kind = kind;
    }
}
