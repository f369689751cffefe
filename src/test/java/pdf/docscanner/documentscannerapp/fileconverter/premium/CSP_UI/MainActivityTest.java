/*
 * Checks MainActivity's bottom tabs. Each tap goes through tap(), which lets a second of
 * main-looper time pass so delayed work from the click runs; the test then asserts which fragment
 * is current and which tab icon is activated. Read-storage permission is granted before each test.
 * SplashActivity.interstitialAdIds is static and one test fills it, so it is cleared after each
 * test. Another test checks that a cancelled crop result starts nothing.
 */
package pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import app.dialogs.DocumentListFragment;
import app.dialogs.DocumentsFragment;
import app.dialogs.ToolsFragment;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_A.SplashActivity;
import pdf.docscanner.documentscannerapp.fileconverter.premium.R;

/** The home screen: its three tabs, each behind an interstitial that never fills here. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void grantStorage() {
        // Granted before any activity is built in the test.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @After
    public void clearAdIds() {
        // The list is static; an id left in it would put later tests on the interstitial path.
        SplashActivity.interstitialAdIds.clear();
    }

    private void tap(MainActivity main, int id) {
        main.findViewById(id).performClick();
        // idleFor advances the clock as well as running queued work, so tasks posted with up to a
        // second's delay also run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void theTabsSwitchTheFragmentAndTheHighlight() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // Lets the initial fragment transaction finish before the first asserts.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.currentFragment instanceof DocumentsFragment);
        assertTrue(main.homeTabIcon.isActivated());

        tap(main, R.id.lnTabOne);
        assertTrue(main.currentFragment instanceof DocumentListFragment);
        assertTrue(main.fileTabIcon.isActivated());
        assertFalse(main.homeTabIcon.isActivated());

        tap(main, R.id.lnRecnt);
        assertTrue(main.currentFragment instanceof ToolsFragment);
        assertTrue(main.toolsTabIcon.isActivated());

        tap(main, R.id.lnTabTwo);
        assertTrue(main.currentFragment instanceof DocumentsFragment);
        assertTrue(main.homeTabIcon.isActivated());
        // Checks the fragment manager's container as well as the activity's field, so the switch
        // must have been committed.
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof DocumentsFragment);

        // The performance trace started in onCreate stops in onDestroy.
        controller.pause().stop().destroy();
    }

    @Test
    public void aCropLeftWithoutSavingOpensNoTextScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // As the Tools tab's image to text starts the crop screen.
        Intent crop = new Intent(main, CropDocsActivity.class).putExtra("onActivityResult", true);
        main.startActivityForResult(crop, 4455);
        // Hands the crop intent back with RESULT_CANCELED and no data, as when the person leaves
        // the crop screen without saving.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();

        // Null means nothing was started after the crop result.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void anInterstitialThatDoesNotFillStillRunsTheTabSwitch() {
        // With an id present, each tab switch waits on an interstitial that never fills here; the
        // switch must still happen.
        SplashActivity.interstitialAdIds.add("interstitial-id-from-remote-config");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        tap(main, R.id.lnTabOne);

        assertTrue(main.currentFragment instanceof DocumentListFragment);
    }
}
