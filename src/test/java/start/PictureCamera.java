package start;

import android.hardware.Camera;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;

/**
 * Robolectric's camera, which stands for the phone's, with the picture it takes set by the start's
 * camera command or by a test: the JPEG callback gets the bytes of that picture.
 */
@Implements(Camera.class)
public class PictureCamera extends ShadowCamera {

    /** The JPEG bytes of the next picture; empty until a picture is set. */
    public static byte[] nextPicture = new byte[0];

    @Implementation
    @Override
    protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
        // The shutter fires before the picture arrives, as on the platform. The raw callback is
        // never called.
        if (shutter != null) {
            shutter.onShutter();
        }
        if (jpeg != null) {
            // With no picture set, the callback gets an empty array. The camera argument is always
            // null.
            jpeg.onPictureTaken(nextPicture, null);
        }
    }
}
