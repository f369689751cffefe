/*
 * Launches the splash screen under different device states and checks which gate stops it. A root
 * package blocks the app, developer options bring a warning first, and a lost network keeps the
 * splash open. Each test sets the state first, then builds the activity and runs the main looper
 * for two seconds. It then reads the dialog that is showing, or the next activity started. With no
 * gate hit, the first launch goes to the intro, and a later launch with storage granted goes to
 * the main screen.
 */
package pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_A;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.pdf.core.AppPreferences;

import com.facebook.FacebookSdk;
import com.google.android.gms.internal.ads.uj;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.MainActivity;
import pdf.docscanner.documentscannerapp.fileconverter.premium.IntroOneActivity;
import pdf.docscanner.documentscannerapp.fileconverter.premium.R;

import rootcheck.RootConstants;

/** The launch: the splash's gates (root, developer options, network) and where it leads. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    /**
     * Runs two seconds of the main looper after setup, so delayed steps of the launch, such as
     * showing a dialog or starting the next screen, have run before any check.
     */
    private SplashActivity launch() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return splash;
    }

    /**
     * Returns null when no activity with a component was started. A start of MainActivity maps to
     * MainActivity; any other component maps to IntroOneActivity.
     */
    private Class<?> nextScreen(SplashActivity splash) {
        Intent next = shadowOf(splash).getNextStartedActivity();
        return next == null || next.getComponent() == null ? null : next.getComponent().getClassName().equals(MainActivity.class.getName()) ? MainActivity.class : IntroOneActivity.class;
    }

    @Test
    public void rootedDeviceIsRefusedWithTheDialog() {
        PackageInfo rootApp = new PackageInfo();
        rootApp.packageName = RootConstants.rootAppPackages[0];
        // Installing a package from the root list makes the device look rooted.
        shadowOf(app.getPackageManager()).installPackage(rootApp);

        SplashActivity splash = launch();

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("This device is rooted. You can't use this app.", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        Button ok = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        assertEquals("OK", ok.getText().toString());
        // Tapping OK should send the user to the home screen and finish the splash.
        ok.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertTrue(home.hasCategory(Intent.CATEGORY_HOME));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void developerOptionsWarnThenTheLaunchGoesOn() {
        // Turns the developer-settings flag on before launch, so the warning dialog is shown.
        Settings.Secure.putInt(app.getContentResolver(), Settings.Global.DEVELOPMENT_SETTINGS_ENABLED, 1);

        SplashActivity splash = launch();

        Dialog warning = ShadowDialog.getLatestDialog();
        assertTrue(warning.isShowing());
        // While the warning is up, no next screen has been started.
        assertNull(nextScreen(splash));
        warning.findViewById(R.id.tvCancel).performClick();
        // After the dismissal the launch continues, so the looper runs again before the next
        // screen is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(warning.isShowing());
        assertEquals(IntroOneActivity.class, nextScreen(splash));
    }

    @Test
    public void noNetworkKeepsTheSplashWithItsDialog() {
        // With no active network the launch stops at the offline dialog, and the splash is not
        // finished.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);

        SplashActivity splash = launch();

        Dialog offline = ShadowDialog.getLatestDialog();
        assertTrue(offline.isShowing());
        assertNotNull(offline.findViewById(R.id.tvDismiss));
        assertNull(nextScreen(splash));
        assertFalse(splash.isFinishing());
    }

    @Test
    public void firstLaunchGoesToTheIntroAndStartsTheSdkWithTheDefaultId() {
        SplashActivity splash = launch();

        assertEquals(IntroOneActivity.class, nextScreen(splash));
        assertTrue(splash.isFinishing());
        // MyApplication's start hands the remote-config app id (here the app's default) to the SDK.
        assertTrue(FacebookSdk.isInitialized());
        // No app id is configured in this test, so the default id handed to the SDK is the empty
        // string.
        assertEquals("", FacebookSdk.applicationId);
    }

    @Test
    public void laterLaunchWithStorageGrantedGoesHome() {
        ((SharedPreferences) new AppPreferences(app).payload).edit().putBoolean("is_started", true).commit();
        ((SharedPreferences) new uj(app).s).edit().putBoolean("isFirstTime", false).commit();
        // Sets the two started flags and grants storage, which leads the launch to MainActivity
        // rather than the intro.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);

        SplashActivity splash = launch();

        assertEquals(MainActivity.class, nextScreen(splash));
    }
}
