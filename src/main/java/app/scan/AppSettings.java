package app.scan;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.util.ArrayList;

/**
 * App-wide settings singleton: the list of PDF files found in the app's folder, whether the app
 * may read and write its files (storage permission), and the creation of its output folder.
 */
public final class AppSettings {
    public static final AppSettings INSTANCE = new AppSettings();
    /**
     * Second name for the same object, so INSTANCE == instance.
     */
    public static final AppSettings instance = INSTANCE;

    /** PDF files last found in the app's folder. */
    public static ArrayList allFiles = new ArrayList();

    private AppSettings() {
    }

    public static AppSettings getInstance() {
        return INSTANCE;
    }

    /** The app can show and save documents once storage access is granted. */
    public static boolean isReady(Context context) {
        return INSTANCE.hasStoragePermission(context);
    }

    /**
     * Storage is granted through the storage permission, on Android 13 and later also through the
     * images permission, and on Android 11 and later also through all-files access.
     */
    public boolean hasStoragePermission(Context context) {
        // A granted READ_EXTERNAL_STORAGE is enough on any version.
        if (context.checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // READ_MEDIA_IMAGES exists only from API 33, hence the version check first.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && context.checkSelfPermission(
                Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }
        // isExternalStorageManager exists only from API 30. The short-circuit && keeps older
        // devices from calling it.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && Environment.isExternalStorageManager();
    }

    /** Creates the output folder (and its parents) if it does not exist yet. */
    public boolean ensureDirectory(Context context, File dir) {
        // mkdirs returns false when the folder already exists, hence the isDirectory check first.
        // A plain file at that path also gives false.
        return dir.isDirectory() || dir.mkdirs();
    }
}
