/*
 * Checks that the gallery helper returns null when the media store makes the row but cannot write
 * the picture.
 */
package app.ui;

import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import app.imaging.BitmapUtilsTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Saving a scan result into the gallery, as the scan library's crop screen does. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ImageUriUtilsTest {

    @Test
    public void aPictureTheGalleryCannotTakeGivesNoUri() {
        // Reuses the full-storage provider from the imaging test. Insert succeeds there, but
        // opening the row for writing fails.
        Robolectric.setupContentProvider(BitmapUtilsTest.FullMediaStore.class, MediaStore.AUTHORITY);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A plain Activity is enough here, since the helper only needs a context.
        assertNull(ImageUriUtils.insertBitmapIntoGallery(activity, Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888)));
    }
}
