/*
 * Turns a picked Uri into a path that plain file APIs can open. File Uris pass straight through;
 * any other Uri is streamed into the app's cache under its display name, and the caller gets the
 * copy's path.
 */
package files;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.OpenableColumns;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns a Uri into a readable file path: file Uris give their path; content Uris are copied into
 * the cache (keeping the display name) and that copy's path is returned.
 */
public final class UriPathResolver {

    private UriPathResolver() {
    }

    public static String resolvePath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        // This fallback name, such as picked_ followed by the current milliseconds, stays in use
        // when the query fails or reports no display name.
        String name = "picked_" + System.currentTimeMillis();
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (index >= 0 && cursor.getString(index) != null) {
                    name = cursor.getString(index);
                }
            }
        } catch (Exception ignored) {
        }
        // An earlier copy with the same name in the cache is overwritten, because FileOutputStream
        // truncates the file.
        File copy = new File(context.getCacheDir(), name);
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(copy)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            // Any failure while opening or copying returns the Uri's own path instead of null.
            return uri.getPath();
        }
        return copy.getAbsolutePath();
    }
}
