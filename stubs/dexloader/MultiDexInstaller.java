// Stand-in for androidx.multidex.MultiDex's internals (private in the library) as MyApplication inlines them.
package dexloader;

import android.content.Context;

import androidx.multidex.MultiDex;

import java.io.File;
import java.util.HashSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The multidex install state MyApplication reads: whether the VM loads secondary dex files
 * itself (ART from 2.1, and any JVM host), and the install, which hands on to the served
 * androidx.multidex library.
 */
public final class MultiDexInstaller {

    public static final HashSet<File> installedApks = new HashSet<>();
    public static final boolean vmHasMultidexSupport =
            isVmMultidexCapable(System.getProperty("java.vm.version"));

    private MultiDexInstaller() {
    }

    public static void install(Context context, File sourceApk, File dataDir) {
        if (installedApks.add(sourceApk)) {
            MultiDex.install(context);
        }
    }

    // Same rule as MultiDex: a VM version of 2.1 or later has native multidex support.
    private static boolean isVmMultidexCapable(String vmVersion) {
        if (vmVersion == null) {
            return false;
        }
        Matcher matcher = Pattern.compile("(\\d+)\\.(\\d+)(\\.\\d+)?").matcher(vmVersion);
        // MultiDex needs a whole match; here a leading version suffices, so "25.4-b1" gives 25.4.
        if (!matcher.matches() && !matcher.lookingAt()) {
            return false;
        }
        try {
            int major = Integer.parseInt(matcher.group(1));
            int minor = Integer.parseInt(matcher.group(2));
            return major > 2 || (major == 2 && minor >= 1);
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
