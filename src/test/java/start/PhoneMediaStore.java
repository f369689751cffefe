package start;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.IOException;
import java.io.InputStream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * The phone's MediaStore, which decodes the picked image itself (Robolectric's answers a blank
 * 100x100 bitmap instead), for the start and the tests that pick pictures from the gallery.
 */
@Implements(MediaStore.Images.Media.class)
public class PhoneMediaStore {

    @Implementation
    protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
        // The stream is closed once decoding ends. decodeStream gives null when the bytes are not
        // an image, and that null goes back to the app.
        try (InputStream in = resolver.openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        }
    }
}
