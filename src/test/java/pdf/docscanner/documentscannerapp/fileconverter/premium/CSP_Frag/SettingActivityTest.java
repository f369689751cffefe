/*
 * Opens the settings screen and taps its rows. Each tap runs the main looper for half a second,
 * then returns the next activity started, or null. Language changes go through a real
 * LanguageActivity, and the saved language preference is checked by building another one. The
 * privacy and ad tests set static fields of SplashActivity first. Those statics and the language
 * preference are reset after every test.
 */
package pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_Frag;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_A.SplashActivity;
import pdf.docscanner.documentscannerapp.fileconverter.premium.LanguageActivity;
import pdf.docscanner.documentscannerapp.fileconverter.premium.R;

/** Settings (opened from the Tools tab without extras) and the language screen it opens. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /**
     * Placeholder link; only its https scheme and its equality with the opened URI matter.
     */
    private static final String POLICY = "https://example.com/privacy";

    private Application app;
    private SettingActivity settings;

    @Before
    public void openSettings() {
        app = RuntimeEnvironment.getApplication();
        // Opened with an intent that has no extras, as from the Tools tab.
        settings = Robolectric.buildActivity(SettingActivity.class, new Intent(app, SettingActivity.class)).setup().get();
        idle();
    }

    @After
    public void resetStatics() {
        // These statics outlive a test instance, so each is put back to the value the other tests
        // expect.
        SplashActivity.privacyPolicy = "";
        SplashActivity.nativeAdMode = "";
        SplashActivity.nativeAdIds = new ArrayList<>();
        SplashActivity.nativeAdIndex = 0;
        LanguageActivity.selectedLanguageCode = "en";
        app.getSharedPreferences("Language_preference", 0).edit().clear().commit();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /**
     * Returns null if the click started no activity.
     */
    private Intent tap(int id) {
        settings.findViewById(id).performClick();
        idle();
        return shadowOf(settings).getNextStartedActivity();
    }

    @Test
    public void languageIsChosenSavedAndAppliedToTheNextScreen() {
        Intent open = tap(R.id.settings_language);
        assertEquals(LanguageActivity.class.getName(), open.getComponent().getClassName());

        LanguageActivity language = Robolectric.buildActivity(LanguageActivity.class, open).setup().get();
        idle();
        RecyclerView list = findRecycler((ViewGroup) language.getWindow().getDecorView());
        // Only rows the RecyclerView has laid out are searched, so "French" must be on screen.
        View french = rowWithText(list, "French");
        french.performClick();
        // Selecting a row only sets the static code; the preference is written on Save.
        assertEquals("fr", LanguageActivity.selectedLanguageCode);
        findWithText((ViewGroup) language.getWindow().getDecorView(), "Save").performClick();
        idle();

        assertTrue(language.isFinishing());
        assertEquals("fr", app.getSharedPreferences("Language_preference", 0).getString("lan_code", null));
        LanguageActivity next = Robolectric.buildActivity(LanguageActivity.class).setup().get();
        // A new LanguageActivity applies the saved code to its configuration, so its first locale
        // is French.
        assertEquals("fr", next.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test
    public void shareSendsTheStoreLink() {
        Intent chooser = tap(R.id.settings_share_app);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // Only the end of the text is checked; any message before the store link may change.
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(
                "https://play.google.com/store/apps/details?id=" + app.getPackageName()));
    }

    @Test
    public void privacyPolicyOpensInABrowser() {
        SplashActivity.privacyPolicy = POLICY;
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        ComponentName browser = new ComponentName("com.example.browser", "com.example.browser.Browser");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        // Registers an activity that accepts https VIEW intents, so the link has a handler to
        // resolve to.
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, filter);

        Intent view = tap(R.id.settings_privacy_policy);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse(POLICY), view.getData());
    }

    @Test
    public void privacyPolicyWithoutABrowserOnlyTellsSo() {
        SplashActivity.privacyPolicy = POLICY;
        // With no registered handler, nothing is started and only a toast is shown.
        assertNull(tap(R.id.settings_privacy_policy));
        assertEquals("No application found to open the link.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void thirdRowOpensTheStorePage() {
        Intent rate = tap(R.id.settings_third_option);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=" + app.getPackageName(), rate.getData().toString());
    }

    @Test
    public void nativeAdSlotStaysEmptyWhenNoAdFills() {
        SplashActivity.nativeAdMode = "show";
        SplashActivity.nativeAdIds = Collections.singletonList("native-test-id");
        // The activity is rebuilt because the ad statics must be set before it is created. The one
        // built in the setup method saw the empty defaults.
        settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        idle();
        // No ad loads in the test environment, so the container keeps zero children.
        assertEquals(0, ((ViewGroup) settings.findViewById(R.id.view_group)).getChildCount());
    }

    @Test
    public void backClosesSettingsAfterTheInterstitialFlow() {
        tap(R.id.imgAppBackGroup);
        // The back tap's flow ends with the activity finishing.
        assertTrue(settings.isFinishing());
    }

    /**
     * Searches the view tree depth first and returns the first RecyclerView found, or null.
     */
    private static RecyclerView findRecycler(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof RecyclerView) {
                return (RecyclerView) child;
            }
            if (child instanceof ViewGroup) {
                RecyclerView found = findRecycler((ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static View rowWithText(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row instanceof ViewGroup && findWithText((ViewGroup) row, text) != null) {
                return row;
            }
        }
        // Fails the test directly when no laid-out row shows the text.
        throw new AssertionError("no row " + text);
    }

    private static View findWithText(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // contentEquals compares the characters of any CharSequence, so styled text still
            // matches the plain string.
            if (child instanceof TextView && text.contentEquals(((TextView) child).getText())) {
                return child;
            }
            if (child instanceof ViewGroup) {
                View found = findWithText((ViewGroup) child, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
