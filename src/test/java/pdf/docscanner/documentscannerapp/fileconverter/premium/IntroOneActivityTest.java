/*
 * Checks that the first-run intro waits for its clip to end and then opens GetStartActivity and
 * finishes. Every permission that IntroOneActivity.missingPermissions reports is granted first,
 * and PhoneMediaPlayer tells Robolectric's media player how long the clip lasts, so playback
 * completes after INTRO_CLIP_MILLIS of looper time.
 */
package pdf.docscanner.documentscannerapp.fileconverter.premium;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.GetStartActivity;
import start.PhoneMediaPlayer;

/** The intro of a first run: its clip plays, and when it ends the onboarding follows. */
@RunWith(RobolectricTestRunner.class)
public class IntroOneActivityTest {

    @Test
    public void theIntroMovesOnWhenItsClipEnds() {
        Application app = RuntimeEnvironment.getApplication();
        // Granting every permission the method lists leaves none missing when the intro starts.
        shadowOf(app).grantPermissions(IntroOneActivity.missingPermissions(app).toArray(new String[0]));
        PhoneMediaPlayer.knowTheClips(app);
        IntroOneActivity intro = Robolectric.buildActivity(IntroOneActivity.class).setup().get();

        // With the 3000 ms clip this idles 2500 ms, and by then no activity may have started and
        // the intro must still be open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(PhoneMediaPlayer.INTRO_CLIP_MILLIS - 500));
        assertNull(shadowOf(intro).getNextStartedActivity());
        assertFalse(intro.isFinishing());

        // Another 500 ms reaches 3000 ms, the end of the clip, so the onboarding must start now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(GetStartActivity.class.getName(), shadowOf(intro).getNextStartedActivity().getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }
}
