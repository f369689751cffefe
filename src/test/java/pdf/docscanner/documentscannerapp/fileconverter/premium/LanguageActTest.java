/*
 * Checks that choosing French on the language screen stores fr under lan_code in the
 * Language_preference preferences, and that the MainActivity it starts uses that locale. withText
 * finds a view by its exact text, and click presses it through the nearest ancestor that has a
 * listener and then runs the posted work.
 */
package pdf.docscanner.documentscannerapp.fileconverter.premium;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.MainActivity;

/** The first-run language screen: the language chosen is saved and the app then shows it. */
@RunWith(RobolectricTestRunner.class)
public class LanguageActTest {

    /**
     * Searches depth-first; contentEquals compares the whole text, so French does not match a
     * longer label. Returns null when nothing matches.
     */
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void click(View view) {
        // The matched text may sit inside the view that handles the click, so the loop climbs to
        // the first ancestor with a listener and presses that view.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        // Runs everything already posted to the main looper without advancing time.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theLanguageChosenOnTheFirstRunIsSavedAndApplied() {
        // READ_EXTERNAL_STORAGE is granted up front, so the screen starts with it already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        LanguageAct languages = Robolectric.buildActivity(LanguageAct.class).setup().get();
        View root = languages.getWindow().getDecorView();

        click(withText(root, "French"));
        click(withText(root, "Continue"));

        // Mode 0 is MODE_PRIVATE, which opens the same preferences file the activity writes.
        assertEquals("fr", RuntimeEnvironment.getApplication().getSharedPreferences("Language_preference", 0).getString("lan_code", null));
        Intent next = shadowOf(languages).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Built from the intent the language screen sent, so it starts as it would right after the
        // choice.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The first locale in the configuration must be French.
        assertEquals(Locale.FRENCH.getLanguage(), main.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }
}
