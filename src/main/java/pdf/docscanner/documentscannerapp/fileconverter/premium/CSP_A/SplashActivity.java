/*
 * Splash screen that decides whether and how the app starts. onCreate makes sure the storage
 * folder exists for users who already started the app, then runs a chain of root checks. A rooted
 * device gets an alert with an OK button instead of the launch, and an enabled developer options
 * setting gets a warning dialog whose buttons lead back into the launch. Otherwise
 * checkNetworkAndInit runs at once: it shows a dismiss-only dialog when offline, or starts
 * Firebase and a remote config fetch whose result goes to ActionDispatcher. navigateToNextScreen
 * picks the home or intro screen and closes the splash.
 */
package pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_A;

import dialogs.AlertDialogBuilder;

import ads.SplashAdScreenCallback;
import ads.DialogClickListener;
import ads.DismissClickListener;
import ads.BackKeyBlockListener;
import ads.SplashAdCallback;
import ads.ContinueLaunchClickListener;

import startup.FirebaseInitializer;

import rootcheck.RootChecker;
import rootcheck.RootConstants;

import android.graphics.Color;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.core.ActionDispatcher;
import app.pdf.core.AppPreferences;
import app.scan.AppSettings;
import app.util.DocHelpers;

import com.google.android.gms.internal.ads.uj;
import com.scottyab.rootbeer.RootBeerNative;

import androidx.appcompat.app.AppCompatActivity;
import compat.CompatAlertDialog;
import compat.DialogController;
import compat.DialogParams;

import com.scottyab.rootbeer.util.QLog;

import remoteconfig.RemoteConfigClient;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import common.SplashCompanion;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Scanner;

import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.MainActivity;
import pdf.docscanner.documentscannerapp.fileconverter.premium.IntroOneActivity;
import pdf.docscanner.documentscannerapp.fileconverter.premium.R;

public class SplashActivity extends AppCompatActivity {
    /**
     * Wraps the app's preferences; its payload is cast to SharedPreferences wherever "is_started"
     * is read. It must be set before navigateToNextScreen runs.
     */
    public AppPreferences prefsHelper;
    public static final String defaultTheme = "default";
    public static final String grayColor = "#919191";
    public static final String greenColor = "#00BF99";
    public static final String whiteColor = "#FFFEFF";
    public static int checkedCountT = 0;
    public static int checkedCountV = 0;
    public static int checkedCountX = 0;
    public static int checkedCountZ = 0;
    public static int checkedCountB0 = 0;
    public static List suBinaryPaths = new ArrayList<>();
    public static List magiskPaths = new ArrayList<>();
    public static List rootPackages = new ArrayList<>();
    public static List rootFiles = new ArrayList<>();
    public static List testPaths = new ArrayList<>();
    public static String bannerAdUnitId = "ca-app-pub-3940256099942544/6300978111";
    public static String extraTextD0 = "";
    public static String extraTextE0 = "";
    public static String adTextD0 = "";
    public static String adTextE0 = "";
    public static String adTextF0 = "";
    public static String adTextG0 = "";
    public static String adTextH0 = "";
    public static String adTextI0 = "";
    public static String adTextJ0 = "";
    public static String adTextK0 = "";
    public static String adTextL0 = "";
    public static String adTextM0 = "";
    public static String adTextN0 = "";
    public static String adTextO0 = "";
    public static String adTextP0 = "";
    public static String adTextQ0 = "";
    public static int launchCountR0 = 0;
    public static int launchCountS0 = 0;
    public static boolean flagT0 = false;
    public static boolean flagU0 = false;
    public static boolean flagV0 = false;
    public static String colorTextW0 = "";
    public static String colorTextX0 = "";
    public static String colorTextY0 = "";
    public static String pendingMessage = "";
    public static SplashAdScreenCallback launcher;
    public static SplashAdCallback appOpenCallback;
    /** The companion object; it holds nothing the app reads. */
    public static final SplashCompanion companion = new SplashCompanion();

    // Ad settings copied from remote config (ActionDispatcher kind 3), with the app's defaults.
    // The config keys are named in the comments where the field name differs from them.
    public static String bannerId1 = "", bannerId2 = "", bannerId3 = "";
    public static String interId1 = "", interId2 = "", interId3 = "";
    public static String nativeId1 = "", nativeId2 = "", nativeId3 = "";
    public static String native2Id1 = "", native2Id2 = "", native2Id3 = "";
    public static String appOpenId1 = "", appOpenId2 = "", appOpenId3 = "";
    public static List<String> bannerAdIds = new ArrayList<>();
    public static List<String> interstitialAdIds = new ArrayList<>();
    public static List<String> nativeAdIds = new ArrayList<>();
    public static List<String> native2Ids = new ArrayList<>();
    /** The google_appOpen ids: the splash ad and the rewarded ad load from this one list. */
    public static List<String> rewardedAdIds = new ArrayList<>();
    public static int interstitialAdIndex = 0;
    public static int nativeAdIndex = 0;
    public static int native2Index = 0;
    public static int bannerAdIndex = 0;
    public static int rewardedAdIndex = 0;
    public static String rewardedAdId = "";
    public static String privacyPolicy = "";
    /** bottom_banner: "native", "banner" or "hide". */
    public static String nativeSlotMode = "";
    /** all_screen_native: "show" puts a native ad on the other screens. */
    public static String nativeAdMode = "";
    public static String splashAds = "";
    /** native_loading: native ads are loaded at the splash and shown from there. */
    public static boolean preloadNative = false;
    /** inter_loading */
    public static boolean preloadInterstitial = false;
    /** alternate_app */
    public static boolean alternateRewarded = false;
    /** inter_interval */
    public static int interstitialInterval = 0;
    /** back_click_inter */
    public static int secondInterstitialInterval = 0;
    /** exit_dialog_native: "true" shows an ad when the user leaves the home screen with back. */
    public static String interstitialEnabled = "false";
    /** The native ad template's call-to-action text; "default" keeps the ad's own. */
    public static String ctaText = defaultTheme;
    /**
     * The template colors start from the constants above, as #RRGGBB strings.
     */
    public static String buttonColor = greenColor;
    public static String buttonTextColor = whiteColor;
    public static String textColor = grayColor;

    /**
     * Sets the splash layout again, then either shows the offline dialog or starts the remote
     * setup; this method never calls navigateToNextScreen itself.
     */
    public final void checkNetworkAndInit() {
        setContentView(R.layout.activity_splash);
        // Turns off every StrictMode check for this thread from here on, so disk or network work
        // done on the main thread later is not reported.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
        ConnectivityManager connectivityManager = (ConnectivityManager) getApplicationContext().getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // Offline means no active network, or one that is not connected or not available;
        // isOffline below uses the same test.
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected() || !activeNetworkInfo.isAvailable()) {
            // Any exception while building or showing the dialog is caught and ignored, which
            // leaves the splash layout on screen.
            try {
                AlertDialogBuilder builder = new AlertDialogBuilder(this);
                View v = getLayoutInflater().inflate(R.layout.exit_dialog, null);

                TextView dismissBtn = v.findViewById(R.id.tvDismiss);

                ((DialogParams) builder.params).view = v;
                CompatAlertDialog dialog = builder.create();
                // With touches outside ignored, the dismiss button is the way out of the dialog.
                dialog.setCanceledOnTouchOutside(false);
                // Only the custom layout's own background shows.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dismissBtn.setOnClickListener(new DismissClickListener(dialog));
                dialog.show();
            } catch (Exception e) {
            }
        } else {
            // Firebase is set up here as well as in MyApplication. The fetch result goes to
            // ActionDispatcher with kind 3, and this method returns without waiting.
            FirebaseInitializer.initialize(this);
            RemoteConfigClient.getInstance()
                    .fetch()
                    .addListener(new ActionDispatcher(this, 3));
        }
    }

    public final void navigateToNextScreen() {
        Intent intent;
        // The home screen needs all three of these: is_started true, storage permission granted,
        // and isFirstTime stored as false in uj's preferences. That key defaults to true, so a
        // missing key counts as a first run. For example, a fresh install with permission still
        // goes to the intro screen, because is_started is false.
        if (((SharedPreferences) prefsHelper.payload).getBoolean("is_started", false)
                && AppSettings.getInstance().hasStoragePermission(this)
                && !((SharedPreferences) new uj(this).s).getBoolean("isFirstTime", true)) {
            intent = new Intent(this, MainActivity.class);
        } else {
            intent = new Intent(this, IntroOneActivity.class);
        }
        startActivity(intent);
        // finish removes the splash, so pressing back on the next screen does not return here.
        finish();
    }

    /** Goes on with the launch after the developer-options dialog: the network check and init. */
    public final void continueLaunch() {
        checkNetworkAndInit();
    }

    /** The splash ad could not be loaded: the app goes on without it. */
    public final void onRewardedAdFailed() {
        navigateToNextScreen();
    }

    /** True when there is no connected network (the same test as checkNetworkAndInit). */
    public static boolean isOffline(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo == null || !activeNetworkInfo.isConnected() || !activeNetworkInfo.isAvailable();
    }

    public static void showOfflineNotice(SplashActivity activity) {
        Toast.makeText(activity, "No internet connection. Please connect and try again.", Toast.LENGTH_SHORT).show();
    }

    public static boolean isDevelopmentSettingsEnabled(Context context) {
        // A missing setting reads as 0, which counts as off; only the value 1 counts as on.
        return Settings.Secure.getInt(
                context.getContentResolver(),
                Settings.Global.DEVELOPMENT_SETTINGS_ENABLED,
                0
        ) == 1;
    }

    public static void openDevelopmentSettings(SplashActivity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // resolveActivity is checked first because startActivity throws ActivityNotFoundException
        // when nothing handles the action; in that case the user gets a toast instead.
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        } else {
            Toast.makeText(activity, "No app found to handle this action", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        // Created before anything reads is_started, whether here or in navigateToNextScreen.
        prefsHelper = new AppPreferences(this);

        try {
            // Only returning users with storage permission get the folder. On Android 11 (R) and
            // later it is the DocumentScanner folder under Downloads on external storage; earlier
            // it is the external storage root itself. Any failure is ignored, so it cannot stop
            // the launch.
            if (((SharedPreferences) prefsHelper.payload).getBoolean("is_started", false)) {
                if (AppSettings.getInstance().hasStoragePermission(this)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        File file = new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS + "/" + "DocumentScanner");
                        AppSettings.getInstance().ensureDirectory(this, file);
                    } else {
                        File file = new File(Environment.getExternalStorageDirectory().toString());
                        AppSettings.getInstance().ensureDirectory(this, file);
                    }
                }
            }
        } catch (Exception e) {
        }

        // The check runs synchronously on the main thread, shell commands included, before any
        // dialog or network work.
        RootChecker rootHelper = new RootChecker(this, 0);
        boolean isRooted = checkRootStatus(rootHelper);

        // A rooted device sees only this alert; neither the developer-options check nor
        // checkNetworkAndInit runs from here.
        if (isRooted) {
            CompatAlertDialog dialog = new AlertDialogBuilder(this).create();
            dialog.setTitle("Alert");
            DialogController controller = dialog.controller;
            // The message goes to the controller and, if its text view already exists, into the
            // view too, so it shows whether or not the dialog's views are built yet.
            controller.message = "This device is rooted. You can't use this app.";
            TextView messageView = controller.messageView;
            if (messageView != null) {
                messageView.setText("This device is rooted. You can't use this app.");
            }
            controller.setButton(DialogInterface.BUTTON_POSITIVE, "OK", new DialogClickListener(this, 0));
            dialog.show();

        } else if (isDevelopmentSettingsEnabled(this)) {
            // Each button gets a ContinueLaunchClickListener built from this activity and the
            // dialog. The back key goes to BackKeyBlockListener, touches outside are ignored, and
            // exceptions while building the dialog are ignored as well.
            try {
                AlertDialogBuilder builder = new AlertDialogBuilder(this);
                View v = getLayoutInflater().inflate(R.layout.warning_dialog, null);
                TextView cancelBtn = v.findViewById(R.id.tvCancel);

                TextView settingsBtn = v.findViewById(R.id.tvSettings);

                ((DialogParams) builder.params).view = v;
                CompatAlertDialog dialog = builder.create();
                dialog.setCanceledOnTouchOutside(false);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setOnKeyListener(new BackKeyBlockListener(0));
                cancelBtn.setOnClickListener(new ContinueLaunchClickListener(this, dialog));
                settingsBtn.setOnClickListener(new ContinueLaunchClickListener(this, dialog));
                dialog.show();
            } catch (Exception e) {
            }
        } else {
            // Neither rooted nor in developer mode, so the launch goes straight on.
            checkNetworkAndInit();
        }
    }

    // Checks root packages, su binaries, system properties, writable system mounts,
    // test-keys builds, "which su" and the native root check, in that order
    private boolean checkRootStatus(RootChecker rootHelper) {
        // The first check that finds anything returns true, so the shell-command checks further
        // down run only on devices that passed every earlier one.
        List features = Arrays.asList(RootConstants.rootAppPackages);
        if (rootHelper.isAnyPackageInstalled(new ArrayList(features))) {
            return true;
        } else {
            ArrayList dangerousPackages = new ArrayList();
            dangerousPackages.addAll(Arrays.asList(RootConstants.dangerousAppPackages));
            if (rootHelper.isAnyPackageInstalled(dangerousPackages)) {
                return true;
            }
            if (RootChecker.checkForBinary("su")) {
                return true;
            }
            // Each key maps to the value that counts as rooted.
            HashMap rootProps = new HashMap();
            rootProps.put("ro.debuggable", "1");
            rootProps.put("ro.secure", "0");
            String[] propLines = null;
            Process process = null;
            try {
                process = Runtime.getRuntime().exec("getprop");
                InputStream stdout = process.getInputStream();
                if (stdout != null) {
                    // With the \A delimiter, the Scanner returns the whole output as one token.
                    // Empty output makes next throw NoSuchElementException, which is caught and
                    // leaves propLines null, so this check finds nothing. The process is destroyed
                    // in the finally block either way.
                    propLines = new Scanner(stdout).useDelimiter("\\A").next().split("\n");
                } else {
                    propLines = null;
                }
            } catch (IOException | NoSuchElementException e) {
                e.printStackTrace();
            } finally {
                if (process != null) process.destroy();
            }
            boolean propFound = false;
            if (propLines != null) {
                for (String propLine : propLines) {
                    for (Object obj : rootProps.keySet()) {
                        // Matching is by substring. The line "[ro.secure]: [0]" contains the key
                        // ro.secure and the bracketed expected value "[0]", so it is flagged.
                        if (propLine.contains((String) obj)) {
                            String statusStr = DocHelpers.concat3("[", (String) rootProps.get(obj), "]");
                            if (propLine.contains(statusStr)) {
                                propFound = true;
                                QLog.i(obj + " = " + statusStr + " detected!");
                            }
                        }
                    }
                }
            }
            if (propFound) {
                return true;
            }
            String[] mountLines = null;
            Process mountProcess = null;
            try {
                mountProcess = Runtime.getRuntime().exec("mount");
                InputStream stdout = mountProcess.getInputStream();
                if (stdout != null) {
                    // Same whole-output read as for getprop; an empty or failed mount listing
                    // counts as nothing found.
                    mountLines = new Scanner(stdout).useDelimiter("\\A").next().split("\n");
                } else {
                    mountLines = null;
                }
            } catch (IOException | NoSuchElementException e2) {
                e2.printStackTrace();
            } finally {
                if (mountProcess != null) mountProcess.destroy();
            }
            boolean mountFound = false;
            if (mountLines != null) {
                for (String mountLine : mountLines) {
                    // Fields are split on single spaces. For "/dev/block/x on /system type ext4
                    // (rw,seclabel)", parts[2] is "/system" and parts[5] is "(rw,seclabel)", which
                    // becomes "rw,seclabel" and matches rw. Lines with fewer than six fields are
                    // only logged.
                    String[] parts = mountLine.split(" ");
                    if (parts.length < 6) {
                        QLog.e("Error formatting mount line: ".concat(mountLine));
                    } else {
                        String mountPoint = parts[2];
                        String permissions = parts[5];
                        String[] readOnlyPaths = RootConstants.readOnlyPaths;
                        // Reads exactly the first seven entries, so readOnlyPaths must hold at
                        // least seven or this throws ArrayIndexOutOfBoundsException.
                        for (int i = 0; i < 7; i++) {
                            String rootPath = readOnlyPaths[i];
                            if (mountPoint.equalsIgnoreCase(rootPath)) {
                                permissions = permissions.replace("(", "").replace(")", "");
                                for (String permission : permissions.split(",")) {
                                    if (permission.equalsIgnoreCase("rw")) {
                                        mountFound = true;
                                        QLog.i(rootPath + " path is mounted with rw permissions! " + mountLine);
                                        // This break leaves only the option loop; the remaining
                                        // paths and lines are still scanned, and mountFound stays
                                        // true.
                                        break;
                                    }
                                }
                            }
                        }
                    }
                }
            }
            if (mountFound) {
                return true;
            }
            String buildTags = Build.TAGS;
            boolean hasTestKeys = false;
            // Build.TAGS can be null, hence the null check; a build signed with test keys counts
            // as rooted.
            if (buildTags != null && buildTags.contains("test-keys")) {
                hasTestKeys = true;
            }
            if (hasTestKeys) {
                return true;
            }

            Process whichProcess = null;
            boolean hasSuBinary = false;
            try {
                // Any line of output from which su counts as finding su on the PATH. Any
                // Throwable, a missing which command included, counts as not found.
                whichProcess = Runtime.getRuntime().exec(new String[]{"which", "su"});
                InputStream in = whichProcess.getInputStream();
                BufferedReader reader = new BufferedReader(new InputStreamReader(in));
                if (reader.readLine() != null) {
                    hasSuBinary = true;
                }
            } catch (Throwable t) {
            } finally {
                if (whichProcess != null) whichProcess.destroy();
            }

            if (hasSuBinary) {
                return true;
            }
            boolean nativeLibraryLoaded = new RootBeerNative().wasNativeLibraryLoaded();
            boolean hasNativeRoot;
            // Without the native library, only the magisk binary check is left to decide.
            if (!nativeLibraryLoaded) {
                QLog.e("We could not load the native library to test for root");
                hasNativeRoot = false;
                return hasNativeRoot || RootChecker.checkForBinary("magisk");

            }
            String[] allRootPaths = RootConstants.getSuPaths();
            String[] fullPaths = new String[allRootPaths.length];
            // Each directory gets "su" appended, so its entries must end in a slash:
            // "/system/bin/" becomes "/system/bin/su".
            for (int i = 0; i < allRootPaths.length; i++) {
                fullPaths[i] = allRootPaths[i] + "su";
            }
            RootBeerNative rootBeerNative = new RootBeerNative();
            try {
                rootBeerNative.setLogDebugMessages(true);
                // A positive count from the native check means a su path was found;
                // UnsatisfiedLinkError is treated as none found.
                hasNativeRoot = rootBeerNative.checkForRoot(fullPaths) > 0;
            } catch (UnsatisfiedLinkError e5) {
                hasNativeRoot = false;
            }

            // The magisk binary check runs only when the native check found nothing.
            return hasNativeRoot || RootChecker.checkForBinary("magisk");
        }
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 122) {
            // The length check skips the empty results array that arrives when the permission
            // request is interrupted.
            if (grantResults.length > 0) {
                int result = grantResults[0];
            }
        }
    }
}
