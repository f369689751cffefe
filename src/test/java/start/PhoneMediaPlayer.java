package start;

import android.content.Context;

import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import pdf.docscanner.documentscannerapp.fileconverter.premium.R;

/**
 * The phone's media player, for the start and the tests: Robolectric's plays no file, so it is
 * told how long the app's clips last, and then ends them after that much time.
 */
public final class PhoneMediaPlayer {
    /** The length of res/raw/intro_clip.mp4. */
    public static final int INTRO_CLIP_MILLIS = 3000;

    public static void knowTheClips(Context context) {
        ShadowMediaPlayer.addMediaInfo(
                DataSource.toDataSource("android.resource://" + context.getPackageName() + "/" + R.raw.intro_clip),
                new ShadowMediaPlayer.MediaInfo(INTRO_CLIP_MILLIS, 0));
    }
}
