// Stand-in for the Facebook SDK (not served): its Utility helpers.
package app.web;

import android.net.Uri;
import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.Map;

/** Small helpers of the SDK: URIs, bundles, digests and JSON. */
public final class Utility {
    private Utility() {
    }

    public static boolean isWebUri(Uri uri) {
        return uri != null && ("http".equalsIgnoreCase(uri.getScheme()) || "https".equalsIgnoreCase(uri.getScheme()));
    }

    /** Puts the staged media paths into the dialog's parameters as JSON text. */
    public static void putJsonArray(Bundle params, JSONArray media) {
        params.putString("media", media.toString());
    }

    /** Builds an https URI from a host, a path and the string values of the parameters. */
    public static Uri buildUri(String authority, String path, Bundle params) {
        Uri.Builder builder = new Uri.Builder().scheme("https").authority(authority).path(path);
        if (params != null) {
            for (String key : params.keySet()) {
                Object value = params.get(key);
                if (value != null) {
                    builder.appendQueryParameter(key, value.toString());
                }
            }
        }
        return builder.build();
    }

    /** Hex digest of the bytes with the named algorithm, or null when it is not available. */
    public static String digest(String algorithm, byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance(algorithm).digest(bytes)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    /** SHA-256 hex digest of the text. */
    public static String hash(String text) {
        return digest("SHA-256", text.getBytes(StandardCharsets.UTF_8));
    }

    public static String mapToJson(Map<String, String> map) {
        return new JSONObject(map).toString();
    }

    public static Locale currentLocale() {
        return Locale.getDefault();
    }
}
