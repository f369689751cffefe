/*
 * Plays an intro clip on a SurfaceView, requests the camera and image permissions still missing,
 * and leaves through openNext. The MediaPlayer follows the activity's lifecycle: it is created in
 * onCreate, given the surface once that exists, started in onResume, paused in onPause and
 * released in onDestroy. missingPermissions picks the permission set by API level, and it runs
 * both before the request and after the result. If anything is still missing after the request, a
 * dialog that cannot be cancelled offers a settings button and an exit button.
 */
package pdf.docscanner.documentscannerapp.fileconverter.premium;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.ActivityBase;
import pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI.GetStartActivity;
import ui.IntroCompletionListener;
import ui.IntroDebounceClickListener;
import ui.IntroThrottledClickListener;
import ui.PermissionDialogClickListener;

/**
 * First screen of a run that is not yet set up (see SplashActivity.navigateToNextScreen): shows
 * the intro, asks for the camera and storage permissions, and moves on with openNext.
 */
public class IntroOneActivity extends ActivityBase {
    /**
     * onRequestPermissionsResult compares against this code, so results of other permission
     * requests never open the dialog.
     */
    private static final int REQUEST_PERMISSIONS = 122;

    /** Time of the last accepted tap; the intro listeners ignore taps within a second of it. */
    public long lastClickTime;

    /** Plays the intro clip; when it ends, IntroCompletionListener moves on as Next does. */
    private MediaPlayer introPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_intro_one);
        findViewById(R.id.intro_next).setOnClickListener(new IntroThrottledClickListener(this));
        findViewById(R.id.intro_skip).setOnClickListener(new IntroDebounceClickListener(this));
        introPlayer = MediaPlayer.create(this, R.raw.intro_clip);
        introPlayer.setOnCompletionListener(new IntroCompletionListener(this));
        ((SurfaceView) findViewById(R.id.intro_video)).getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                introPlayer.setDisplay(holder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
            }
        });

        // Only permissions not yet granted are requested; when all are granted, no request and no
        // dialog appear.
        ArrayList<String> missing = missingPermissions(this);
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), REQUEST_PERMISSIONS);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // onResume runs after onCreate and after each return to the screen, so the clip continues
        // from where onPause stopped it.
        introPlayer.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        introPlayer.pause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After release the player must not be started or paused again; onDestroy is the last
        // lifecycle call here.
        introPlayer.release();
    }

    /**
     * Example: on API 33 and up the list is CAMERA and READ_MEDIA_IMAGES; on API 29 to 32 it is
     * CAMERA and READ_EXTERNAL_STORAGE; below 29 WRITE_EXTERNAL_STORAGE is added, so three are
     * checked.
     */
    static ArrayList<String> missingPermissions(Context context) {
        ArrayList<String> needed = new ArrayList<>();
        needed.add(Manifest.permission.CAMERA);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            needed.add(Manifest.permission.READ_MEDIA_IMAGES);
        } else {
            needed.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                needed.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        }
        ArrayList<String> missing = new ArrayList<>();
        for (String permission : needed) {
            // Anything not granted at the moment of this call stays in the result, including
            // permissions the user denied earlier.
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Checks the current grant state rather than grantResults, so the dialog also appears when
        // the request was interrupted and came back with empty arrays.
        if (requestCode == REQUEST_PERMISSIONS && !missingPermissions(this).isEmpty()) {
            // The dialog cannot be cancelled, so the user must pick one button: the listener with
            // kind 0 is on the settings button and kind 1 on the exit button.
            new AlertDialog.Builder(this)
                    .setTitle(R.string.intro_permission_title)
                    .setMessage(R.string.intro_permission_message)
                    .setCancelable(false)
                    .setPositiveButton(R.string.intro_permission_settings, new PermissionDialogClickListener(this, 0))
                    .setNegativeButton(R.string.intro_permission_exit, new PermissionDialogClickListener(this, 1))
                    .show();
        }
    }

    /**
     * Leaves the intro: onboarding (which sets is_started) when it has not been done yet,
     * otherwise the first-run language screen (which clears isFirstTime). SplashActivity goes
     * straight home once both are done.
     */
    public static void openNext(IntroOneActivity activity) {
        // The preferences file is named after the package; a missing is_started reads as false and
        // sends the user to GetStartActivity.
        boolean started = activity.getSharedPreferences(activity.getPackageName(), MODE_PRIVATE).getBoolean("is_started", false);
        Class<?> next = started ? LanguageAct.class : GetStartActivity.class;
        activity.startActivity(new Intent(activity, next));
        // finish removes the intro from the back stack, so back on the next screen does not return
        // here.
        activity.finish();
    }
}
