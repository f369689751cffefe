/*
 * Works out which runtime permissions this Android version needs, requests the ones still missing,
 * and moves to MainActivity once none remain. The grant state is re-read from the system each time
 * rather than taken from the request's result arrays, so the launch check, a repeated request and
 * the result handler all go through the same test. openHome finishes this screen, so going back
 * from the home screen does not land here.
 */
package pdf.docscanner.documentscannerapp.fileconverter.premium.CSP_UI;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import app.ui.actions.PermissionDialogListener;
import pdf.docscanner.documentscannerapp.fileconverter.premium.R;

/**
 * Asks for the camera and storage permissions the app needs. When all are granted it opens the
 * home screen; when one is refused it explains why and offers to ask again or to leave the app.
 */
public class PermissionsActivity extends ActivityBase {
    /**
     * Tags the request so onRequestPermissionsResult can ignore results that belong to other
     * requests.
     */
    private static final int REQUEST_PERMISSIONS = 121;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_permissions);
        if (missingPermissions().isEmpty()) {
            openHome();
        } else {
            requestPermissionsAgain();
        }
    }

    /** The permissions this device still has to grant; storage ones depend on the Android version. */
    private ArrayList<String> missingPermissions() {
        ArrayList<String> needed = new ArrayList<>();
        needed.add(Manifest.permission.CAMERA);
        // API 33 and up asks for READ_MEDIA_IMAGES, API 29 to 32 asks only for read storage, and
        // older versions also ask for write storage. On an API 28 device with the camera already
        // allowed, the result is [READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE].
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
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        return missing;
    }

    public void requestPermissionsAgain() {
        // Checked again first, because if everything was granted in the meantime there is nothing
        // to ask for and the home screen opens instead.
        ArrayList<String> missing = missingPermissions();
        if (missing.isEmpty()) {
            openHome();
            return;
        }
        ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), REQUEST_PERMISSIONS);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_PERMISSIONS) {
            return;
        }
        // Only permissions still refused count, so granting some of them now means the next
        // request asks just for the rest.
        if (missingPermissions().isEmpty()) {
            openHome();
        } else {
            // The dialog is not cancelable, so it stays until one of its two buttons is pressed.
            new AlertDialog.Builder(this)
                    .setTitle(R.string.permissions_denied_title)
                    .setMessage(R.string.permissions_denied_message)
                    .setCancelable(false)
                    .setPositiveButton(R.string.permissions_allow, new PermissionDialogListener(this, 0))
                    .setNegativeButton(R.string.permissions_exit, new PermissionDialogListener(this, 1))
                    .show();
        }
    }

    private void openHome() {
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
